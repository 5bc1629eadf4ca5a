package com.selvolor.theme.paper.fragment.wallpapers;

/**
 * Data for one launcher card. In LauncherAdapter, title also selects the card's colours.
 */
public final class LauncherEntry {
    String installedLabel;
    String title;
    int iconResId;
    String summary;

    public LauncherEntry(String title1, int iconId, String str, String installed) {
        title = title1;
        iconResId = iconId;
        summary = str;
        installedLabel = installed;
    }
}
