// Stand-in for ListViewAnimations' AnimationAdapter (shortened to com.c.a.b.a_2): wraps an adapter
// and animates each row the first time it appears in the list.
package com.c.a.b;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

public abstract class a_2 extends BaseAdapter {
    private final BaseAdapter adapter;
    private int lastAnimated = -1;

    protected a_2(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    /** The list the rows appear in. */
    public void a(AbsListView list) {
        lastAnimated = list.getLastVisiblePosition();
    }

    protected abstract Animator b(View row);

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = adapter.getView(position, convertView, parent);
        if (position > lastAnimated) {
            lastAnimated = position;
            b(row).start();
        }
        return row;
    }
}
