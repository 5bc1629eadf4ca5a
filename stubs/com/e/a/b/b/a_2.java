// Stands in for the image loader's image decoder; hands on to UIL's BaseImageDecoder.
package com.e.a.b.b;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

public class a_2 extends BaseImageDecoder {
    public a_2(boolean loggingEnabled) { super(loggingEnabled); }
}
