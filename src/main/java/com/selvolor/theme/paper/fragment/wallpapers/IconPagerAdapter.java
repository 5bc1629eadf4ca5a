/*
 * Gives a ViewPager six tabs, one per icon section. Position p gets the string icon_section(p+1)
 * as its title and a new IconsFragment whose arguments carry IconSections.section(p+1)Icons under
 * the key icons_base. For example, position 2 gives icon_section3 and section3Icons.
 * FragmentPagerAdapter calls getItem only when it has no fragment for that position yet, so each
 * page's arguments are fixed when the page is created.
 */
package com.selvolor.theme.paper.fragment.wallpapers;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.core.icon.IconSections;
import com.selvolor.theme.paper.fragment.iconpicker.icongrid.IconsFragment;

/**
 * Pager over the icon sections. getPageTitle gives the tab title for each position and getItem
 * builds the page, and any position without a case returns null from either method.
 */
public final class IconPagerAdapter extends FragmentPagerAdapter {
    Context context;
    FragmentManager fragmentManager;

    public IconPagerAdapter(FragmentManager fm, Context ctx) {
        super(fm);
        // The same manager is also passed to the superclass, which keeps track of the page
        // fragments.
        fragmentManager = fm;
        this.context = ctx;
    }

    @Override
    public final int getCount() {
        // The count is fixed, and both switches have cases for positions 0 through 5, so raising
        // it needs a new case in getPageTitle and in getItem.
        return 6;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = context.getString(R.string.icon_section1);
                break;
            case 1:
                title = context.getString(R.string.icon_section2);
                break;
            case 2:
                title = context.getString(R.string.icon_section3);
                break;
            case 3:
                title = context.getString(R.string.icon_section4);
                break;
            case 4:
                title = context.getString(R.string.icon_section5);
                break;
            case 5:
                title = context.getString(R.string.icon_section6);
                break;
            case 6:
                title = context.getString(R.string.icon_section6);
                break;
        }
        return title;
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment = null;
        // Each call makes a new Bundle, so every page gets its own arguments.
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                fragment = new IconsFragment();
                // putSerializable needs the section list's declared type to implement
                // Serializable.
                bundle.putSerializable("icons_base", IconSections.section1Icons);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new IconsFragment();
                bundle.putSerializable("icons_base", IconSections.section2Icons);
                fragment.setArguments(bundle);
                break;
            case 2:
                fragment = new IconsFragment();
                bundle.putSerializable("icons_base", IconSections.section3Icons);
                fragment.setArguments(bundle);
                break;
            case 3:
                fragment = new IconsFragment();
                bundle.putSerializable("icons_base", IconSections.section4Icons);
                fragment.setArguments(bundle);
                break;
            case 4:
                fragment = new IconsFragment();
                bundle.putSerializable("icons_base", IconSections.section5Icons);
                fragment.setArguments(bundle);
                break;
            case 5:
                fragment = new IconsFragment();
                bundle.putSerializable("icons_base", IconSections.section6Icons);
                fragment.setArguments(bundle);
                break;
        }
        return fragment;
    }

}
