/*
 * Supplies the thumbnail for one icon-request card. The card library asks it for a tag and a
 * bitmap, and the bitmap is the installed app's icon, looked up through the package manager by the
 * card's package name. toBitmap turns that drawable into a bitmap, drawing any drawable that is
 * not already a BitmapDrawable onto a new canvas.
 */
package com.selvolor.theme.paper.fragment;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

final class AppIconProvider implements it.gmariotti.cardslib.library.internal.CardThumbnail.CustomSource {
    final IconRequestCard card;

    AppIconProvider(IconRequestCard iconRequestCard) {
        this.card = iconRequestCard;
    }

    @Override
    public final String getTag() {
        // The tag is the same package name that getBitmap uses to fetch the icon.
        return card.packageName;
    }

    @Override
    public final Bitmap getBitmap() {
        PackageManager pm = this.card.getContext().getPackageManager();
        Bitmap bitmap;
        try {
            Drawable icon = pm.getApplicationIcon(card.packageName);
            bitmap = toBitmap(icon);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is no longer installed gives a null bitmap instead of an exception.
            bitmap = null;
        }
        return bitmap;
    }

    /** The icon as a bitmap; SendIconRequestTask saves request icons with it too. */
    static Bitmap toBitmap(Drawable icon) {
        Bitmap bitmap;
        if (icon instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) icon).getBitmap();
        } else {
            // Render non-bitmap drawables onto a bitmap of their intrinsic size
            bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(),
                    icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A drawable paints only inside its bounds, which start empty, so without this call
            // nothing would be drawn onto the canvas.
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
        }
        return bitmap;
    }

}
