package com.selvolor.theme.paper.fragment.wallpapers;

/**
 * One launcher of the Help screen: the spinner row (name, small icon) and the help panel (large
 * icon, help texts).
 */
public final class LauncherItem {
    public final String name;
    final int smallIconRes;
    public final int iconRes;
    public final String details;
    public final String iconDetails;

    public LauncherItem(String name, int smallIconRes, int iconRes, String details, String iconDetails) {
        this.name = name;
        this.smallIconRes = smallIconRes;
        this.iconRes = iconRes;
        this.details = details;
        this.iconDetails = iconDetails;
    }
}
