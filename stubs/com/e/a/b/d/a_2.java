// Stands in for the image loader's image downloader; hands on to UIL's BaseImageDownloader.
package com.e.a.b.d;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class a_2 extends BaseImageDownloader {
    public a_2(Context context) { super(context); }
}
