package com.selvolor.theme.paper.core.icon;

import java.util.ArrayList;

/**
 * Every icon of the pack once IconLoadTask has read it; null until then.
 */
public final class IconRepository {
    public static ArrayList<Integer> cachedIcons;
}
