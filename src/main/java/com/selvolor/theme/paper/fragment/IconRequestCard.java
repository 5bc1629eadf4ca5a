/*
 * One checkable card in the icon-request list for a single launcher app. It holds the app's name,
 * package and activity, shows the app icon as its thumbnail and the app name as its title, and
 * starts out checked.
 */
package com.selvolor.theme.paper.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvolor.theme.paper.R;

public final class IconRequestCard extends it.gmariotti.cardslib.library.internal.Card {
    final IconRequestFragment owner;
    protected String appName;
    protected String activityName;
    protected String packageName;
    protected TextView titleView;

    public IconRequestCard(IconRequestFragment fragment, Context context) {
        super(context);
        owner = fragment;
        setupCard();
    }

    /**
     * Runs once from the constructor, while the fields are still null, and again from
     * IconRequestFragment after they are filled. Each run builds a new thumbnail provider and sets
     * the card back to checked.
     */
    final void setupCard() {
        // Thumbnail shows the installed app's icon
        it.gmariotti.cardslib.library.internal.CardThumbnail header = new it.gmariotti.cardslib.library.internal.CardThumbnail(this.mContext);
        // AppIconProvider keeps this card and reads packageName only when the bitmap is requested,
        // so the name may be set after this call.
        header.setCustomSource(new AppIconProvider(this));
        addCardThumbnail(header);
        this.mChecked = true;
        setOnUncheckedListener(new UncheckCardListener(this));
        setOnCheckedListener(new CheckCardListener(this));
    }

    @Override
    public final void setupInnerViewElements(ViewGroup parent, View view) {
        // The title view is looked up in the parent, and if it is not found the title stays unset.
        titleView = (TextView) parent.findViewById(R.id.icon_request_main_inner_title);
        if (titleView != null) {
            titleView.setText(appName);
        }
    }
}
