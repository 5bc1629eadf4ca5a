package com.selvolor.theme.paper.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.selvolor.theme.paper.R;

/**
 * Applies this icon theme in a launcher through the launcher's own theme intent, or opens the
 * launcher's store page when it is not installed.
 */
public final class LauncherUtils {

    /** The label the Apply card shows for the launcher package pkg. */
    public static String isInstalled(Context c, String pkg) {
        // Uses the same getPackageInfo check as apply, so the label and the apply path agree.
        return c.getString(installed(c, pkg) ? R.string.launcher_installed : R.string.launcher_not_installed);
    }

    /**
     * A package counts as installed when getPackageInfo finds it; NameNotFoundException is the
     * only failure caught.
     */
    private static boolean installed(Context c, String pkg) {
        try {
            c.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Sends intent to launcher pkg (as a broadcast followed by the launcher's start when asked). */
    private static void apply(Context c, String pkg, Intent intent, boolean broadcast) {
        // For a missing launcher the store page opens and the theme intent is dropped.
        if (!installed(c, pkg)) {
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
            return;
        }
        // Limits delivery to that launcher, so another app declaring the same action doesn't
        // receive it.
        intent.setPackage(pkg);
        if (broadcast) {
            c.sendBroadcast(intent);
            // After the broadcast, the theme intent is replaced by the launcher's start intent.
            // getLaunchIntentForPackage gives null when the package has no launchable activity,
            // and the null check then skips the start.
            intent = c.getPackageManager().getLaunchIntentForPackage(pkg);
        }
        if (intent != null) {
            c.startActivity(intent);
        }
    }

    private static Intent themeIntent(String action, String extra, Context c) {
        // Every theme intent carries this app's package name under the extra key the caller names.
        return new Intent(action).putExtra(extra, c.getPackageName());
    }

    public static void applyAction(Context c) {
        // Unlike the others, this uses ACTION_MAIN with CATEGORY_LAUNCHER, so the launcher's main
        // activity opens with the pack name as an extra.
        apply(c, "com.chrislacy.actionlauncher.pro", themeIntent(Intent.ACTION_MAIN, "apply_icon_pack", c)
                .addCategory(Intent.CATEGORY_LAUNCHER), false);
    }

    public static void applyAdw(Context c) {
        apply(c, "org.adw.launcher", themeIntent("org.adw.launcher.SET_THEME", "org.adw.launcher.theme.NAME", c), false);
    }

    public static void applyAdwEx(Context c) {
        apply(c, "org.adwfreak.launcher", themeIntent("org.adwfreak.launcher.SET_THEME",
                "org.adwfreak.launcher.theme.NAME", c), false);
    }

    public static void applyApex(Context c) {
        apply(c, "com.anddoes.launcher", themeIntent("com.anddoes.launcher.SET_THEME",
                "com.anddoes.launcher.THEME_PACKAGE_NAME", c), false);
    }

    public static void applyAtom(Context c) {
        apply(c, "com.dlto.atom.launcher", themeIntent(
                "com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS", "packageName", c), false);
    }

    public static void applyAviate(Context c) {
        apply(c, "com.tul.aviate", themeIntent("com.tul.aviate.SET_THEME", "THEME_PACKAGE", c), false);
    }

    public static void applyGo(Context c) {
        // Sent as a broadcast, after which apply opens the launcher itself; type is fixed at 1, as
        // in applyNext.
        apply(c, "com.gau.go.launcherex", themeIntent("com.gau.go.launcherex.MyThemes.mythemeaction", "pkgname", c)
                .putExtra("type", 1), true);
    }

    public static void applyInspire(Context c) {
        apply(c, "com.bam.android.inspirelauncher", themeIntent(
                "com.bam.android.inspirelauncher.action.ACTION_SET_THEME", "icon_pack_name", c), false);
    }

    public static void applyKk(Context c) {
        // Adds this app's display name from app_name next to the package name.
        apply(c, "com.kk.launcher", themeIntent("com.kk.launcher.APPLY_ICON_THEME", "com.kk.launcher.theme.EXTRA_PKG", c)
                .putExtra("com.kk.launcher.theme.EXTRA_NAME", c.getString(R.string.app_name)), false);
    }

    public static void applyLucid(Context c) {
        apply(c, "com.powerpoint45.launcher", themeIntent("com.powerpoint45.action.APPLY_THEME", "icontheme", c), false);
    }

    public static void applyNext(Context c) {
        apply(c, "com.gtp.nextlauncher", themeIntent("com.gtp.nextlauncher.MyThemes.mythemeaction", "pkgname", c)
                .putExtra("type", 1), true);
    }

    public static void applyNine(Context c) {
        // The boolean launch extra is true and goes with the activity start.
        apply(c, "com.gridappsinc.launcher", themeIntent("com.gridappsinc.launcher.action.THEME", "iconpkg", c)
                .putExtra("launch", true), false);
    }

    public static void applyNova(Context c) {
        // The theme type extra is the string GO.
        apply(c, "com.teslacoilsw.launcher", themeIntent("com.teslacoilsw.launcher.APPLY_ICON_THEME",
                "com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", c)
                .putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO"), false);
    }

    public static void applySolo(Context c) {
        // Broadcast form; the theme name extra is this app's app_name string.
        apply(c, "home.solo.launcher.free", themeIntent("home.solo.launcher.free.APPLY_THEME", "EXTRA_PACKAGENAME", c)
                .putExtra("EXTRA_THEMENAME", c.getString(R.string.app_name)), true);
    }

    public static void applySmart(Context c) {
        apply(c, "ginlemon.flowerfree", themeIntent("ginlemon.smartlauncher.setGSLTHEME", "package", c), false);
    }

    public static void applyTsf(Context c) {
        // Broadcast form carrying only the package name.
        apply(c, "com.tsf.shell", themeIntent("com.tsf.shell.themes", "packagename", c), true);
    }
}
