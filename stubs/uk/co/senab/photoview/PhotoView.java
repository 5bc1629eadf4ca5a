// Stand-in for PhotoView (uk.co.senab.photoview.PhotoView): the callers use it as a plain ImageView
// showing the full wallpaper, so it adds no zoom.
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
