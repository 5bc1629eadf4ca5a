// Stand-in for AndroidViewAnimations' AnimationComposer (shortened to com.daimajia.a.a.d_2): plays the
// chosen technique on a view for c milliseconds.
package com.daimajia.a.a;

import android.animation.Animator;
import android.view.View;

public class d_2 {
    /** Duration in milliseconds. */
    public long c = 1000;
    private final b_2 technique;

    d_2(b_2 technique) {
        this.technique = technique;
    }

    public void a(View view) {
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        Animator animator = technique.a(view);
        animator.setDuration(c);
        animator.start();
    }
}
