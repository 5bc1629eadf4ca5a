// Stand-in for the support library's android.support.v4.view.ViewPager: a row of the adapter's page
// titles above one page fragment at a time (put in this view, found by its id); tapping a title
// shows its page.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewPager extends LinearLayout {
    private final LinearLayout titles;
    private FragmentPagerAdapter adapter;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        HorizontalScrollView strip = new HorizontalScrollView(context);
        titles = new LinearLayout(context);
        strip.addView(titles);
        addView(strip);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        titles.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setPadding(pad, pad, pad, pad);
            final int position = i;
            title.setOnClickListener(v -> setCurrentItem(position));
            titles.addView(title);
        }
        if (adapter.getCount() > 0) {
            setCurrentItem(0);
        }
    }

    public void setCurrentItem(int position) {
        for (int i = 0; i < titles.getChildCount(); i++) {
            titles.getChildAt(i).setSelected(i == position);
            titles.getChildAt(i).setAlpha(i == position ? 1f : 0.5f);
        }
        adapter.instantiateItem(this, position);
    }
}
