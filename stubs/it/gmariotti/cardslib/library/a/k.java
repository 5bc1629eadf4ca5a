// Stand-in for the cards library's CardArrayAdapter (it.gmariotti.cardslib, shortened to a.k): one
// row per card.
package it.gmariotti.cardslib.library.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public class k extends ArrayAdapter<a_2> {
    public k(Context context, List<a_2> cards) {
        super(context, 0, cards);
    }

    /** Refreshes the rows from the cards. */
    public void b() {
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).createView(parent);
    }
}
