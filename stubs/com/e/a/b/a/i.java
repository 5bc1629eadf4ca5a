// Stands in for the image loader's view scale types; b is crop (UIL's ViewScaleType.CROP).
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public final class i {
    public static final ViewScaleType b = ViewScaleType.CROP;
}
