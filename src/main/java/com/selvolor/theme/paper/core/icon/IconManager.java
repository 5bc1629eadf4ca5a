package com.selvolor.theme.paper.core.icon;

/**
 * Holds the task that loads the icon pack (ThemeApp starts it).
 */
public final class IconManager {
    public static IconLoadTask loadTask;
}
