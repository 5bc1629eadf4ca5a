package com.selvolor.theme.paper.core.icon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

/**
 * Returns the chosen icon to the launcher that asked for it (picker mode) and finishes.
 */
public final class IconApplier {

    /** The result carries the icon's bitmap ("icon") and its resource (shortcut icon resource). */
    public static void apply(Activity activity, int iconRes) {
        Intent result = new Intent();
        result.putExtra("icon", BitmapFactory.decodeResource(activity.getResources(), iconRes));
        result.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(activity, iconRes));
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
