// Stand-in for AndroidViewAnimations' Techniques (shortened to com.daimajia.a.a.b_2): the animations
// the callers name, built with ObjectAnimator.
package com.daimajia.a.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;

public enum b_2 {
    DropOut {
        Animator a(View view) {
            ObjectAnimator drop = ObjectAnimator.ofFloat(view, "translationY", -(view.getTop() + view.getHeight()), 0);
            drop.setInterpolator(new BounceInterpolator());
            return together(ObjectAnimator.ofFloat(view, "alpha", 0, 1), drop);
        }
    },
    BounceInUp {
        Animator a(View view) {
            return together(ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                    ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), -30, 10, 0));
        }
    },
    SlideInUp {
        Animator a(View view) {
            View parent = (View) view.getParent();
            float distance = parent == null ? view.getHeight() : parent.getHeight() - view.getTop();
            return together(ObjectAnimator.ofFloat(view, "alpha", 0, 1),
                    ObjectAnimator.ofFloat(view, "translationY", distance, 0));
        }
    },
    Shake {
        Animator a(View view) {
            return ObjectAnimator.ofFloat(view, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        }
    },
    FadeIn {
        Animator a(View view) {
            return ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        }
    };

    /** Builds this technique's animation for the view. */
    abstract Animator a(View view);

    static Animator together(Animator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }
}
