// Stand-in for the support library's fragment manager implementation (android.support.v4.app.ag).
package android.support.v4.app;

import android.app.Activity;

public final class ag extends FragmentManager {
    ag(android.app.FragmentManager m, Activity host) {
        super(m, host);
    }
}
