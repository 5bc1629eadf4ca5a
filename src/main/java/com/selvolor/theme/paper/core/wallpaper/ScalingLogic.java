package com.selvolor.theme.paper.core.wallpaper;

/**
 * How scaleBitmap fits a bitmap: whole (FIT) or centre-cropped to the ratio (CROP).
 */
public final class ScalingLogic {
    public static final int FIT = 0;
    public static final int CROP = 1;
}
