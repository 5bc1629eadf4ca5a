// Stand-in for the cards library's CardThumbnail.CustomSource (it.gmariotti.cardslib, shortened to
// a.v): a() names the image, b() makes it.
package it.gmariotti.cardslib.library.a;

import android.graphics.Bitmap;

public interface v {
    String a();

    Bitmap b();
}
