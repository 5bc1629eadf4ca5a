// Stand-in for the support library's FragmentActivity (android.support.v4.app.ab), built on the
// framework's Activity and its fragment manager.
package android.support.v4.app;

import android.app.Activity;

public class ab extends Activity {
    // The framework creates its fragment manager with the activity, so this works during
    // construction too.
    private final ag fragments = new ag(getFragmentManager(), this);

    public ag getSupportFragmentManager() {
        return fragments;
    }
}
