// Stand-in for ListViewAnimations' AlphaInAnimationAdapter (shortened to com.c.a.b.a.a_2): rows fade in.
package com.c.a.b.a;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.BaseAdapter;

public class a_2 extends com.c.a.b.a_2 {
    public a_2(BaseAdapter adapter) {
        super(adapter);
    }

    @Override
    protected Animator b(View row) {
        return ObjectAnimator.ofFloat(row, "alpha", 0, 1).setDuration(300);
    }
}
