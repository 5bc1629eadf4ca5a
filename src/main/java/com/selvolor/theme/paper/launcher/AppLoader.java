/*
 * Asks the package manager for each activity matching ACTION_MAIN with CATEGORY_LAUNCHER and wraps
 * it as an unchecked CardItem with label, package, activity class and icon.
 */
package com.selvolor.theme.paper.launcher;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.selvolor.theme.paper.ThemeApp;

import java.util.ArrayList;

/**
 * Lists the installed launchable apps (MAIN/LAUNCHER activities) as unchecked CardItems.
 */
public final class AppLoader {
    /**
     * Returns a raw ArrayList, so callers cast each element to CardItem. An app with two launcher
     * activities gives two items, in the order queryIntentActivities returns them.
     */
    public static ArrayList getApps() {
        PackageManager pm = ThemeApp.getContext().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList apps = new ArrayList<>();
        for (ResolveInfo ri : pm.queryIntentActivities(intent, 0)) {
            apps.add(new CardItem(ri.loadLabel(pm).toString(), ri.activityInfo.packageName,
                    ri.activityInfo.name, ri.loadIcon(pm), false));
        }
        return apps;
    }
}
