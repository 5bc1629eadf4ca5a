// Stand-in for the support library's android.support.v4.app.FragmentTransaction, handing on
// to the framework's android.app.FragmentTransaction.
package android.support.v4.app;

import android.app.Activity;

public final class FragmentTransaction {
    private final android.app.FragmentManager m;
    private final Activity host;
    private android.app.FragmentTransaction t;
    private Fragment detached;

    FragmentTransaction(android.app.FragmentManager m, Activity host) {
        this.m = m;
        this.host = host;
        t = m.beginTransaction();
    }

    /** Adds the transaction to the back stack. */
    public FragmentTransaction addToBackStack(String name) {
        t.addToBackStack(name);
        return this;
    }

    /** Replaces the content of the host's content_frame with the fragment under the tag. */
    public FragmentTransaction replace(Fragment fragment, String tag) {
        t.replace(host.getResources().getIdentifier("content_frame", "id", host.getPackageName()),
                fragment, tag);
        return this;
    }

    /** Adds the fragment, without a container, under the tag. */
    public FragmentTransaction add(Fragment fragment, String tag) {
        t.add(fragment, tag);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        t.remove(fragment);
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        t.detach(fragment);
        detached = fragment;
        return this;
    }

    /** Attaches; after a detach of the same fragment its view is made anew. */
    public FragmentTransaction attach(Fragment fragment) {
        if (fragment == detached) {
            // The framework cancels a detach and an attach run in one batch out, so the detach runs first.
            t.commit();
            m.executePendingTransactions();
            t = m.beginTransaction();
        }
        t.attach(fragment);
        return this;
    }

    /** Commits; returns the back stack id, or -1. */
    public int commit() {
        return t.commit();
    }

    // Replace and commit under the shortened names the licence code (left untouched) calls.
    public FragmentTransaction b(Fragment fragment, String tag) {
        return replace(fragment, tag);
    }

    public int c() {
        return commit();
    }
}
