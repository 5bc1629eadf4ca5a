// Stands in for the image loader's target image size; hands on to UIL's ImageSize.
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public class f extends ImageSize {
    public f(int width, int height) { super(width, height); }
}
