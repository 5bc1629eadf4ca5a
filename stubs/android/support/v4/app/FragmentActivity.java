// Stand-in for the support library's android.support.v4.app.FragmentActivity, built on the
// framework's Activity and its fragment manager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    // The framework creates its fragment manager with the activity, so this works during
    // construction too.
    private final FragmentManager fragments = new FragmentManager(getFragmentManager(), this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }
}
