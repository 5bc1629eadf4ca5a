// Stand-in for the cards library's CardThumbnail (it.gmariotti.cardslib): shows the bitmap of its
// source in the card's image view.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class CardThumbnail {
    private CustomSource source;

    public CardThumbnail(Context context) {
    }

    public void setCustomSource(CustomSource source) {
        this.source = source;
    }

    void show(ImageView image) {
        image.setTag(source.getTag());
        image.setImageBitmap(source.getBitmap());
    }

    // The thumbnail's source: getTag() names the image, getBitmap() makes it.
    public interface CustomSource {
        String getTag();

        Bitmap getBitmap();
    }
}
