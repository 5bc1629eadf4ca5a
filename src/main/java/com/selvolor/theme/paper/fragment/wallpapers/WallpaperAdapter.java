/*
 * List adapter over Wallpaper objects. Each new row inflates the item layout once and keeps its
 * views in a WallpaperViewHolder tag. Every bind asks the shared ThemeApp image loader to load the
 * wallpaper's URL into the row image, with an ImageLoadListener and ProgressListener made for that
 * row. The display options are built once in the constructor and shared by all rows.
 */
package com.selvolor.theme.paper.fragment.wallpapers;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;
import com.selvolor.theme.paper.core.wallpaper.Wallpaper;

import java.util.List;

/*
 * Adapter for the wallpaper list, builds the view for each wallpaper item.
 */
public final class WallpaperAdapter extends BaseAdapter {
    Context context;
    List wallpapers;
    DisplayImageOptions displayOptions;

    /**
     * Instantiates a new Wallpaper adapter.
     *
     * @param context        the context
     * @param wallpapers the wallpapers
     */
    public WallpaperAdapter(Context context, List wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
        // The options clear a recycled image before loading, cache in memory and on disk, decode
        // at 4 bytes per pixel, so a 1080x1920 image takes 8,294,400 bytes, and show the
        // placeholder for an empty URL or a failed load.
        this.displayOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .showImageForEmptyUri(R.drawable.app_ic_wallpaper_item_image)
                .showImageOnFail(R.drawable.app_ic_wallpaper_item_image)
                .build();
    }


    @Override
    public final int getCount() {
        // The list must be non-null, since it is used without a check.
        return wallpapers.size();
    }

    @Override
    public final Object getItem(int position) {
        return wallpapers.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // indexOf returns the first equal element, so for a list [a, b, a] position 2 gets id 0,
        // the same as position 0.
        return wallpapers.indexOf(getItem(position));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        WallpaperViewHolder holder = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (null == convertView) {
            convertView = inflater.inflate(R.layout.fragment_wall_list_item, parent, false);

            holder = new WallpaperViewHolder();
            if (null != convertView) {
                holder.image = (ImageView) convertView.findViewById(R.id.wall_image);
                holder.title = (TextView) convertView.findViewById(R.id.wall_title);
                holder.bar = (TextView) convertView.findViewById(R.id.wall_bar);
                holder.progress = (ProgressBar) convertView.findViewById(R.id.progress);
                convertView.setTag(holder);
            }
        } else {
            // A recycled row already carries the holder set when it was inflated.
            holder = (WallpaperViewHolder) convertView.getTag();
        }

        Wallpaper wallpaper = (Wallpaper) wallpapers.get(position);
        // A new listener pair is made on each bind so loading callbacks update the holder and
        // wallpaper of the row as it is now bound.
        ThemeApp.getImageLoader().displayImage(wallpaper.url,
                holder.image, displayOptions, new ImageLoadListener(this, holder, wallpaper),
                new ProgressListener(this, holder));
        return convertView;
    }
}
