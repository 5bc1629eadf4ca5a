/*
 * A RecyclerView adapter that shows LauncherEntry objects as cards. Each bind fills the title,
 * icon, summary and installed label, chooses the card background from the theme mode, and tints
 * the installed label and header with a color chosen by the entry's title. Callers fill the public
 * items list directly and set clickListener. Each bound row gets an ItemClickHandler that carries
 * its position and forwards taps to that listener. LauncherViewHolder keeps the looked-up views,
 * so binding does not search for them.
 */
package com.selvolor.theme.paper.fragment.wallpapers;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.launcher.ThemeManager;

import java.util.ArrayList;

public final class LauncherAdapter extends RecyclerView.Adapter {
    /**
     * The reference is final but the list is not: callers add entries to it directly. It must hold
     * only LauncherEntry objects, because onBindViewHolder casts each element.
     */
    public final ArrayList items;
    Context context;
    /**
     * ItemClickHandler reads this on every click, so it can be set or replaced after rows are
     * bound.
     */
    public ItemClickListener clickListener;

    public LauncherAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        LauncherViewHolder holder = (LauncherViewHolder) viewholder;
        // Every bind creates a new handler that stores the position the row was bound at.
        holder.itemView.setOnClickListener(new ItemClickHandler(this, i));

        // ThemeManager.applyThemeAndGetMode is called on every bind. Mode 0 selects the light card
        // background, and any other value selects the dark one.
        if (ThemeManager.applyThemeAndGetMode(context) == 0) {
            holder.cardBack.setBackgroundColor(context.getResources().getColor(R.color.cardview_light_background));
        } else {
            holder.cardBack.setBackgroundColor(context.getResources().getColor(R.color.cardview_dark_background));
        }
        holder.titleView.setText(((LauncherEntry) items.get(i)).title);
        holder.iconView.setImageResource(((LauncherEntry) items.get(i)).iconResId);
        holder.contentView.setText(((LauncherEntry) items.get(i)).summary);
        holder.installedView.setText(((LauncherEntry) items.get(i)).installedLabel);

        Resources resource = context.getResources();

        // An exact, case-sensitive title match picks the brand color for both the installed label
        // and the header: for example, title Nova gives R.color.Nova. A title that matches none of
        // these leaves both colors as the recycled view last had them.
        if (((LauncherEntry) items.get(i)).title.equals("Action")) {
            holder.installedView.setTextColor(resource.getColor(R.color.Action));
            holder.headerView.setBackgroundColor(resource.getColor(R.color.Action));
        } else if (((LauncherEntry) items.get(i)).title.equals("ADW")) {
            holder.installedView.setTextColor(resource.getColor(R.color.ADW));
            holder.headerView.setBackgroundColor(resource.getColor(R.color.ADW));
        } else if (((LauncherEntry) items.get(i)).title.equals("ADW/EX")) {
            holder.installedView.setTextColor(resource.getColor(R.color.ADWEX));
            holder.headerView.setBackgroundColor(resource.getColor(R.color.ADWEX));
        } else if (((LauncherEntry) items.get(i)).title.equals("Apex")) {
            holder.installedView.setTextColor(resource.getColor(R.color.Apex));
            holder.headerView.setBackgroundColor(resource.getColor(R.color.Apex));
        } else if (((LauncherEntry) items.get(i)).title.equals("Atom")) {
            holder.installedView.setTextColor(resource.getColor(R.color.Atom));
            holder.headerView.setBackgroundColor(resource.getColor(R.color.Atom));
        } else if (((LauncherEntry) items.get(i)).title.equals("Aviate")) {
            holder.installedView.setTextColor(resource.getColor(R.color.Aviate));
            holder.headerView.setBackgroundColor(resource.getColor(R.color.Aviate));
        } else if (((LauncherEntry) items.get(i)).title.equals("GO")) {
            holder.installedView.setTextColor(resource.getColor(R.color.GO));
            holder.headerView.setBackgroundColor(resource.getColor(R.color.GO));
        } else if (((LauncherEntry) items.get(i)).title.equals("Inspire")) {
            holder.installedView.setTextColor(resource.getColor(R.color.Inspire));
            holder.headerView.setBackgroundColor(resource.getColor(R.color.Inspire));
        } else if (((LauncherEntry) items.get(i)).title.equals("KK")) {
            holder.installedView.setTextColor(resource.getColor(R.color.KK));
            holder.headerView.setBackgroundColor(resource.getColor(R.color.KK));
        } else if (((LauncherEntry) items.get(i)).title.equals("Lucid")) {
            holder.installedView.setTextColor(resource.getColor(R.color.Lucid));
            holder.headerView.setBackgroundColor(resource.getColor(R.color.Lucid));
        } else if (((LauncherEntry) items.get(i)).title.equals("Next")) {
            holder.installedView.setTextColor(resource.getColor(R.color.Next));
            holder.headerView.setBackgroundColor(resource.getColor(R.color.Next));
        } else if (((LauncherEntry) items.get(i)).title.equals("Nine")) {
            holder.installedView.setTextColor(resource.getColor(R.color.Nine));
            holder.headerView.setBackgroundColor(resource.getColor(R.color.Nine));
        } else if (((LauncherEntry) items.get(i)).title.equals("Nova")) {
            holder.installedView.setTextColor(resource.getColor(R.color.Nova));
            holder.headerView.setBackgroundColor(resource.getColor(R.color.Nova));
        } else if (((LauncherEntry) items.get(i)).title.equals("Solo")) {
            holder.installedView.setTextColor(resource.getColor(R.color.Solo));
            holder.headerView.setBackgroundColor(resource.getColor(R.color.Solo));
        } else if (((LauncherEntry) items.get(i)).title.equals("Smart")) {
            holder.installedView.setTextColor(resource.getColor(R.color.Smart));
            holder.headerView.setBackgroundColor(resource.getColor(R.color.Smart));
        } else if (((LauncherEntry) items.get(i)).title.equals("TSF")) {
            holder.installedView.setTextColor(resource.getColor(R.color.TSF));
            holder.headerView.setBackgroundColor(resource.getColor(R.color.TSF));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        // With a null parent, the layout params on the row XML's root are not applied.
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.fragment_launcher_list_item, null);
        return new LauncherViewHolder(view);
    }

}
