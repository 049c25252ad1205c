// Stand-in for AndroidX DrawerLayout: gravity-placed drawers shown or hidden instantly.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;
    private final ArrayList<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (horizontalGravity(child) > 0) {
                child.setVisibility(GONE);
            }
        }
    }

    private int horizontalGravity(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        int h = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return h == Gravity.LEFT || h == Gravity.RIGHT ? h : -1;
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public View findDrawerWithGravity(int gravity) {
        int h = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (horizontalGravity(getChildAt(i)) == h) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public static boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public static boolean isDrawerVisible(View drawer) {
        return isDrawerOpen(drawer);
    }

    /**
     * Always 0 here, whatever the edge, unlike AndroidX, which returns the lock mode set for that
     * edge.
     */
    public int getDrawerLockMode(int gravity) {
        return 0;
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (horizontalGravity(child) > 0 && isDrawerOpen(child)) {
                child.setVisibility(GONE);
                notifySlide(child, 0f);
            }
        }
    }

    /**
     * Shows the drawer at once and reports offset 1, unlike AndroidX, which slides it in, reports
     * each step and then calls onDrawerOpened.
     */
    public void openDrawer(View drawer) {
        drawer.bringToFront();
        drawer.setVisibility(VISIBLE);
        notifySlide(drawer, 1f);
    }

    private void notifySlide(View drawer, float offset) {
        for (DrawerListener listener : listeners) {
            listener.onDrawerSlide(drawer, offset);
        }
    }

    public static String gravityToString(int gravity) {
        if (gravity == Gravity.LEFT) {
            return "LEFT";
        }
        if (gravity == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);
    }
}
