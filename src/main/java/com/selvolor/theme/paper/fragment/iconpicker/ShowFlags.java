/*
 * Holds one public static flag, showing, which starts false.
 */
package com.selvolor.theme.paper.fragment.iconpicker;

public final class ShowFlags {

    public static boolean showing = false;
}
