// Stand-in for the support library's android.support.v7.app.ActionBar, handing on to the
// framework action bar (the Toolbar put up by ActionBarActivity.setSupportActionBar).
package android.support.v7.app;

import android.content.Context;

public final class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setHomeButtonEnabled(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    public void setDisplayShowTitleEnabled(boolean enabled) {
        bar.setDisplayShowTitleEnabled(enabled);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public Context getThemedContext() {
        return bar.getThemedContext();
    }
}
