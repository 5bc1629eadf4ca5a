// Stand-in for the floating action button library (com.melnykov.fab.FloatingActionButton): a round
// ImageButton in the theme's accent colour that slides out of view and back.
package com.melnykov.fab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    private boolean visible = true;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub fills the button with the theme's colorAccent when android:background is
        // unset, while the library reads its own fab_colorNormal attribute instead.
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            TypedArray values = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
            ShapeDrawable circle = new ShapeDrawable(new OvalShape());
            circle.getPaint().setColor(values.getColor(0, 0));
            values.recycle();
            setBackground(circle);
        }
    }

    public void show() {
        if (!visible) {
            visible = true;
            animate().translationY(0);
        }
    }

    public void hide() {
        if (visible) {
            visible = false;
            int below = getParent() == null ? getHeight() : ((View) getParent()).getHeight() - getTop();
            animate().translationY(below);
        }
    }
}
