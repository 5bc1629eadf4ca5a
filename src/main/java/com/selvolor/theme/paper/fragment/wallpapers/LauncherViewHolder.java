/*
 * Holds the views of one launcher row, found by id once when the holder is created, so that
 * LauncherAdapter can fill them on every bind without looking them up again.
 */
package com.selvolor.theme.paper.fragment.wallpapers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvolor.theme.paper.R;

public final class LauncherViewHolder extends RecyclerView.ViewHolder {
    ImageView iconView;
    View cardBack;
    TextView contentView;
    TextView titleView;
    TextView installedView;
    View headerView;

    public LauncherViewHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.launcher_title);
        this.cardBack = itemView.findViewById(R.id.card_back);
        this.iconView = (ImageView) itemView.findViewById(R.id.launcher_icon);
        this.contentView = (TextView) itemView.findViewById(R.id.launcher_content);
        this.installedView = (TextView) itemView.findViewById(R.id.launcher_installed);
        // The card_header view in the row layout must be a RelativeLayout, or this cast throws
        // ClassCastException during construction.
        this.headerView = (RelativeLayout) itemView.findViewById(R.id.card_header);
    }
}
