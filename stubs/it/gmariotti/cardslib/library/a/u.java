// Stand-in for the cards library's CardThumbnail (it.gmariotti.cardslib, shortened to a.u): shows
// the bitmap of its source in the card's image view.
package it.gmariotti.cardslib.library.a;

import android.content.Context;
import android.widget.ImageView;

public class u {
    private v source;

    public u(Context context) {
    }

    public void a(v source) {
        this.source = source;
    }

    void show(ImageView image) {
        image.setTag(source.a());
        image.setImageBitmap(source.b());
    }
}
