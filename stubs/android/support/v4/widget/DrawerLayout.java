// Stand-in for the support library's android.support.v4.widget.DrawerLayout: the children with a
// left/right (start/end) layout_gravity are drawers, shown over the content while open, with the
// shadow drawable set by setDrawerShadow drawn at their inner edge.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private Drawable mShadowLeft;
    private Drawable mShadowRight;
    private DrawerListener listener;

    public interface DrawerListener {
        void onDrawerOpened(View drawer);
        void onDrawerClosed(View drawer);
    }

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        int side = gravity == -1 ? 0
                : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return side == Gravity.LEFT || side == Gravity.RIGHT ? side : 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) != 0) {
                // Drawers start out GONE in this stub, while the library's DrawerLayout keeps them
                // laid out off screen and slides them in.
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    /** The first drawer child, or null. */
    /** Sets the shadow drawn beside the drawer at the given (start/end, left/right) edge. */
    public void setDrawerShadow(int resId, int gravity) {
        Drawable shadow = getResources().getDrawable(resId);
        int absGravity = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this));
        if ((absGravity & Gravity.LEFT) == Gravity.LEFT) {
            mShadowLeft = shadow;
            invalidate();
        }
        if ((absGravity & Gravity.RIGHT) == Gravity.RIGHT) {
            mShadowRight = shadow;
            invalidate();
        }
    }

    public View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) != 0) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public void openDrawer(View drawer) {
        // Opening only shows the drawer and tells the listener at once, while the library animates
        // the drawer in and reports it opened once it settles.
        drawer.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onDrawerOpened(drawer);
        }
    }

    /** Closes the drawer. */
    public void closeDrawer(View drawer) {
        drawer.setVisibility(GONE);
        if (listener != null) {
            listener.onDrawerClosed(drawer);
        }
    }

    /** Whether the drawer is open. */
    public boolean isDrawerOpen(View drawer) {
        // Open means visible in this stub, while the library judges it by how far the drawer has
        // slid out.
        return drawer.getVisibility() == VISIBLE;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int side = side(child);
            if (side == 0 || child.getVisibility() != VISIBLE) {
                continue;
            }
            if (side == Gravity.LEFT && mShadowLeft != null) {
                mShadowLeft.setBounds(child.getRight(), child.getTop(), child.getRight() + mShadowLeft.getIntrinsicWidth(), child.getBottom());
                mShadowLeft.draw(canvas);
            } else if (side == Gravity.RIGHT && mShadowRight != null) {
                mShadowRight.setBounds(child.getLeft() - mShadowRight.getIntrinsicWidth(), child.getTop(), child.getLeft(), child.getBottom());
                mShadowRight.draw(canvas);
            }
        }
    }
}
