// Stands in for the image loader's listener of a synchronous load: keeps the loaded bitmap in a.
package com.e.a.b;

import android.graphics.Bitmap;

public class g_2 extends com.e.a.b.f.c {
    public Bitmap a;

    public g_2(byte unused) {}

    @Override
    public void a(Bitmap bitmap) { a = bitmap; }
}
