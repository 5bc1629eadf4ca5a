/*
 * Loads a font from the assets and writes it by reflection into the static Typeface field named by
 * family, so later reads of that field give the asset font.
 */
package com.selvolor.theme.paper.launcher;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Replaces one of Typeface's static families with a font from the assets.
 */
public final class FontOverride {
    public static void setDefaultFont(Context context, String family, String fontAsset) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), fontAsset);
        try {
            // A family with no such declared field is only logged; the asset has already been
            // loaded, and createFromAsset throws when it is missing.
            Field field = Typeface.class.getDeclaredField(family);
            field.setAccessible(true);
            field.set(null, font);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
