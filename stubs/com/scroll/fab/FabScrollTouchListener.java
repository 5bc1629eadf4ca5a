// Stand-in for the floating button's scroll helper (com.scroll.fab.FabScrollTouchListener): set on a
// scrolling view, it hides the button while the content scrolls down and shows it when it scrolls up.
package com.scroll.fab;

import android.view.MotionEvent;
import android.view.View;

import com.melnykov.fab.FloatingActionButton;

public class FabScrollTouchListener implements View.OnTouchListener {
    private final FloatingActionButton fab;
    private int lastScrollY;

    public FabScrollTouchListener(FloatingActionButton fab) {
        this.fab = fab;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int scrollY = view.getScrollY();
        if (scrollY > lastScrollY) {
            fab.hide();
        } else if (scrollY < lastScrollY) {
            fab.show();
        }
        lastScrollY = scrollY;
        return false;
    }
}
