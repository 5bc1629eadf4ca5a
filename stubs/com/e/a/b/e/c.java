// Stands in for the image loader's target without a view (for loads that only want the bitmap);
// hands on to UIL's NonViewAware.
package com.e.a.b.e;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

public class c extends NonViewAware {
    public c(String imageUri, ImageSize imageSize, ViewScaleType scaleType) { super(imageUri, imageSize, scaleType); }
}
