// Stand-in for the support library's android.support.v7.widget.CardView: a frame with rounded
// corners raised by an elevation shadow.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float dp = getResources().getDisplayMetrics().density;
        // Elevation and corner radius are fixed at 2dp here, while the library's CardView reads
        // them from its layout attributes.
        setElevation(2 * dp);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 2 * dp);
            }
        });
        setClipToOutline(true);
    }
}
