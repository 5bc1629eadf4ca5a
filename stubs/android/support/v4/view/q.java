// Stand-in for the support library's GravityCompat under its shortened name (android.support.v4.view.q).
package android.support.v4.view;

import android.view.Gravity;

public final class q {
    /** Resolves start/end gravity to left/right for the layout direction. */
    public static int a(int gravity, int layoutDirection) {
        return Gravity.getAbsoluteGravity(gravity, layoutDirection);
    }
}
