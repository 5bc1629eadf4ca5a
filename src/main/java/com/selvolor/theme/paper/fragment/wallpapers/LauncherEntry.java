/*
 * A plain holder for one launcher card: its title, the drawable resource id for its icon, its
 * summary text and its installed-status label, all read by LauncherAdapter.
 */
package com.selvolor.theme.paper.fragment.wallpapers;

public final class LauncherEntry {
    String installedLabel;
    String title;
    int iconResId;
    String summary;

    public LauncherEntry(String title, int iconId, String summary, String installed) {
        this.title = title;
        iconResId = iconId;
        this.summary = summary;
        installedLabel = installed;
    }
}
