// Stand-in for the system bar tint library (SystemBarTintManager, shortened to com.f.a.a_2): a view
// behind the translucent status bar, painted with the theme colour (the theme's android:colorPrimary).
package com.f.a;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class a_2 {
    private static final String TAG = "status_bar_tint";
    /** True when the window has a translucent status bar for the tint view to show through. */
    public final boolean a;
    /** The tint view, placed over the status bar area of the decor view. */
    public final View b;
    private final Activity activity;

    public a_2(Activity activity) {
        this.activity = activity;
        Window window = activity.getWindow();
        a = (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        ViewGroup decor = (ViewGroup) window.getDecorView();
        View view = decor.findViewWithTag(TAG);
        if (view == null) {
            view = new View(activity);
            view.setTag(TAG);
            view.setVisibility(View.GONE);
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
            decor.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
        b = view;
    }

    /** Shows the tint view when the status bar is translucent. */
    public void a() {
        b.setVisibility(a ? View.VISIBLE : View.GONE);
    }

    /** Paints the tint with the theme colour. */
    public void b() {
        TypedArray values = activity.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
        b.setBackgroundColor(values.getColor(0, 0));
        values.recycle();
    }
}
