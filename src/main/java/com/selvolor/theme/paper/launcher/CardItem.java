package com.selvolor.theme.paper.launcher;

import android.graphics.drawable.Drawable;

/**
 * One launchable app of the icon request list; checked marks it for the request.
 */
public final class CardItem {
    public String appName;
    public String packageName;
    public String activityName;
    public Drawable icon;
    public boolean checked;

    public CardItem(String appName, String packageName, String activityName, Drawable icon, boolean checked) {
        this.appName = appName;
        this.packageName = packageName;
        this.activityName = activityName;
        this.icon = icon;
        this.checked = checked;
    }
}
