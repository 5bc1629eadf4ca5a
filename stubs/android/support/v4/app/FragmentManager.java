// Stand-in for the support library's android.support.v4.app.FragmentManager, handing on to the
// framework's android.app.FragmentManager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentManager {
    final android.app.FragmentManager m;
    final Activity host;

    FragmentManager(android.app.FragmentManager m, Activity host) {
        this.m = m;
        this.host = host;
    }

    /** Begins a transaction. */
    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(m, host);
    }

    /** Begins a transaction, under the shortened name the licence code (left untouched) calls. */
    public FragmentTransaction a() {
        return beginTransaction();
    }

    /** Finds a fragment by tag. */
    public Fragment findFragmentByTag(String tag) {
        return (Fragment) m.findFragmentByTag(tag);
    }

    /** Pops the back stack. */
    public void popBackStack() {
        m.popBackStack();
    }
}
