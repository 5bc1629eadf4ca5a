// Stand-in for the cards library's Card (it.gmariotti.cardslib, shortened to a.a_2): a checkable row
// with a thumbnail, the inner layout "inner_base_main" (filled by a(ViewGroup, View)) and a check
// box; a tap flips the checked state and reports it to the registered listener.
package it.gmariotti.cardslib.library.a;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class a_2 {
    public Context C;
    /** Checked state. */
    protected boolean i;
    private String id;
    private u thumbnail;
    private h uncheckedListener;
    private j checkedListener;

    public a_2(Context context) {
        C = context;
    }

    public void a(String id) {
        this.id = id;
    }

    public String u() {
        return id;
    }

    public void a(u thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void a(h listener) {
        uncheckedListener = listener;
    }

    public void a(j listener) {
        checkedListener = listener;
    }

    /** Fills the inner view; parent is the frame holding it. */
    public void a(ViewGroup parent, View view) {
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
        int layout = context.getResources().getIdentifier("inner_base_main", "layout", context.getPackageName());
        View innerView = LayoutInflater.from(context).inflate(layout, inner, false);
        inner.addView(innerView);
        a(inner, innerView);
        row.addView(inner, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        final CheckBox box = new CheckBox(context);
        box.setChecked(i);
        box.setClickable(false);
        box.setFocusable(false);
        row.addView(box);
        row.setOnClickListener(v -> toggle(box));
        return row;
    }

    void toggle(CheckBox box) {
        i = !i;
        box.setChecked(i);
        if (i) {
            checkedListener.a(this);
        } else {
            uncheckedListener.a(this);
        }
    }
}
