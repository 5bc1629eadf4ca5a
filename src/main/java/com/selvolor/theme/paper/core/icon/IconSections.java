package com.selvolor.theme.paper.core.icon;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.selvolor.theme.paper.R;

import java.util.ArrayList;

/**
 * The icon pack's six sections: the arrays that list their drawables, and the drawable ids
 * IconLoadTask reads from them (one list per pager page).
 */
public final class IconSections {
    static final int[] PACK = { R.array.icon_pack_section1, R.array.icon_pack_section2,
            R.array.icon_pack_section3, R.array.icon_pack_section4, R.array.icon_pack_section5,
            R.array.icon_pack_section6 };

    public static ArrayList<Integer> section1Icons;
    public static ArrayList<Integer> section2Icons;
    public static ArrayList<Integer> section3Icons;
    public static ArrayList<Integer> section4Icons;
    public static ArrayList<Integer> section5Icons;
    public static ArrayList<Integer> section6Icons;

    /** The drawable ids one section's array lists, in order. */
    static ArrayList<Integer> load(Resources resources, int section) {
        TypedArray icons = resources.obtainTypedArray(section);
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < icons.length(); i++) {
            list.add(icons.getResourceId(i, 0));
        }
        icons.recycle();
        return list;
    }
}
