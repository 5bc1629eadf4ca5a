/*
 * Loads, off the main thread, each of the six section arrays into the matching IconSections list
 * and joins them in section order into IconRepository.cachedIcons. The caller sets context before
 * executing.
 */
package com.selvolor.theme.paper.core.icon;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Reads the icon pack into IconSections' six lists and all its icons into IconRepository.
 */
public final class IconLoadTask extends AsyncTask<Void, Void, Void> {
    /**
     * Must be set before execute(); doInBackground reads its resources with no null check.
     */
    public Context context;

    @Override
    protected Void doInBackground(Void... params) {
        Resources resources = context.getResources();
        ArrayList<Integer> all = new ArrayList<Integer>();
        // Each line stores the section's list in its IconSections field and appends that same list
        // to all. For example, sections of 3 and 5 icons put the second section's icons at indexes
        // 3 to 7.
        all.addAll(IconSections.section1Icons = IconSections.load(resources, IconSections.PACK[0]));
        all.addAll(IconSections.section2Icons = IconSections.load(resources, IconSections.PACK[1]));
        all.addAll(IconSections.section3Icons = IconSections.load(resources, IconSections.PACK[2]));
        all.addAll(IconSections.section4Icons = IconSections.load(resources, IconSections.PACK[3]));
        all.addAll(IconSections.section5Icons = IconSections.load(resources, IconSections.PACK[4]));
        all.addAll(IconSections.section6Icons = IconSections.load(resources, IconSections.PACK[5]));
        // Assigned last, so cachedIcons stays null until every section has been read.
        IconRepository.cachedIcons = all;
        return null;
    }
}
