// Stand-in for the support library's android.support.v4.app.FragmentManager (shortened member
// names), handing on to the framework's android.app.FragmentManager.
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
    public FragmentTransaction a() {
        return new FragmentTransaction(m, host);
    }

    /** Finds a fragment by tag. */
    public Fragment a(String tag) {
        return (Fragment) m.findFragmentByTag(tag);
    }

    /** Pops the back stack. */
    public void c() {
        m.popBackStack();
    }
}
