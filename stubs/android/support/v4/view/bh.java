// Stand-in for the support library's ViewCompat under its shortened name (android.support.v4.view.bh).
package android.support.v4.view;

import android.view.View;

public final class bh {
    /** The view's layout direction. */
    public static int h(View view) {
        return view.getLayoutDirection();
    }
}
