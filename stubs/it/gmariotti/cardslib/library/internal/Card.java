// Stand-in for the cards library's Card (it.gmariotti.cardslib): a checkable row with a thumbnail,
// the inner layout "inner_base_main" (filled by setupInnerViewElements) and a check box; a tap flips
// the checked state and reports it to the registered listener.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Card {
    protected Context mContext;
    /** Checked state. */
    protected boolean mChecked;
    private String id;
    private CardThumbnail thumbnail;
    private OnCardUncheckedListener uncheckedListener;
    private OnCardCheckedListener checkedListener;

    public Card(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void addCardThumbnail(CardThumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setOnUncheckedListener(OnCardUncheckedListener listener) {
        uncheckedListener = listener;
    }

    public void setOnCheckedListener(OnCardCheckedListener listener) {
        checkedListener = listener;
    }

    /** Fills the inner view; parent is the frame holding it. */
    public void setupInnerViewElements(ViewGroup parent, View view) {
    }

    View createView(ViewGroup list) {
        Context context = list.getContext();
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(size / 4, size / 4, size / 4, size / 4);
        ImageView image = new ImageView(context);
        if (thumbnail != null) {
            thumbnail.show(image);
        }
        row.addView(image, new LinearLayout.LayoutParams(size, size));
        FrameLayout inner = new FrameLayout(context);
        // This stub looks up inner_base_main in the app's own package, while the library ships
        // that layout itself; if the app lacks it, getIdentifier gives 0 and inflate throws.
        int layout = context.getResources().getIdentifier("inner_base_main", "layout", context.getPackageName());
        View innerView = LayoutInflater.from(context).inflate(layout, inner, false);
        inner.addView(innerView);
        // setupInnerViewElements is empty in this stub, so a subclass that doesn't override it
        // leaves the inflated view untouched, while the library's Card sets its title there.
        setupInnerViewElements(inner, innerView);
        row.addView(inner, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        final CheckBox box = new CheckBox(context);
        box.setChecked(mChecked);
        box.setClickable(false);
        box.setFocusable(false);
        row.addView(box);
        row.setOnClickListener(v -> toggle(box));
        return row;
    }

    void toggle(CheckBox box) {
        mChecked = !mChecked;
        box.setChecked(mChecked);
        if (mChecked) {
            checkedListener.onChecked(this);
        } else {
            uncheckedListener.onUnchecked(this);
        }
    }

    // The checked listener.
    public interface OnCardCheckedListener {
        void onChecked(Card card);
    }

    // The unchecked listener.
    public interface OnCardUncheckedListener {
        void onUnchecked(Card card);
    }
}
