// Stand-in for the support library's android.support.v4.app.FragmentPagerAdapter: pages are
// fragments put into the pager's page container through the given fragment manager.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The page fragment at a position. */
    public abstract Fragment getItem(int position);

    /** The page title at a position. */
    public CharSequence getPageTitle(int position) {
        return null;
    }

    public abstract int getCount();

    /** Shows the page at a position in the container. */
    public void instantiateItem(ViewGroup container, int position) {
        fragmentManager.m.beginTransaction().replace(container.getId(), getItem(position)).commit();
    }
}
