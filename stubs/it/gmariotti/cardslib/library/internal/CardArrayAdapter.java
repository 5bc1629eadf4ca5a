// Stand-in for the cards library's CardArrayAdapter (it.gmariotti.cardslib): one row per card.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public class CardArrayAdapter extends ArrayAdapter<Card> {
    public CardArrayAdapter(Context context, List<Card> cards) {
        super(context, 0, cards);
    }

    /** Refreshes the rows from the cards. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).createView(parent);
    }
}
