package com.selvolor.theme.paper.fragment.iconpicker;

/**
 * Contains flags related to displaying icons
 */
public final class IconFlags {

    /**
     * When set, tapping an icon hands it to IconApplier instead of showing its name.
     */
    public static boolean enabled = false;

    /**
     * Read by IconsFragment when it builds its grid; IconApplyListener clears it after each apply.
     */
    public static void setEnabled(boolean enabled) {
        IconFlags.enabled = enabled;
        new StringBuilder().append(IconFlags.enabled);
    }
}
