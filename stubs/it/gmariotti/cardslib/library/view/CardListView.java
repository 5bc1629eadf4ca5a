// Stand-in for the cards library's CardListView (it.gmariotti.cardslib): a ListView showing a card
// adapter, here through the list-animation adapter wrapped around it.
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import it.gmariotti.cardslib.library.internal.CardArrayAdapter;

public class CardListView extends ListView {
    public CardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows adapter, which wraps the cards of cardAdapter. */
    public void setExternalAdapter(ListAdapter adapter, CardArrayAdapter cardAdapter) {
        setAdapter(adapter);
    }
}
