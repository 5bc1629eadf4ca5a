// Stand-in for the support library's android.support.v4.app.Fragment, built on the framework's
// android.app.Fragment: subclasses override its lifecycle calls.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment extends android.app.Fragment {
    /** The support fragment manager this fragment is in. */
    public final FragmentManager requireFragmentManager() {
        return new FragmentManager(getFragmentManager(), getActivity());
    }

    /** Child fragment manager. */
    public final FragmentManager getSupportChildFragmentManager() {
        return new FragmentManager(getChildFragmentManager(), getActivity());
    }

    // Hooks under their shortened names, still overridden by the licence screen, which stays
    // untouched: start, activity created, destroy.
    public void c(Bundle savedInstanceState) {}
    public void c() {}
    public void p() {}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        c(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        c();
    }

    @Override
    public void onDestroy() {
        p();
        super.onDestroy();
    }
}
