// Stand-in for Material TabLayout: a row of equal-width clickable text tabs.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private int selectedPosition = -1;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        Tab tab = new Tab(getContext());
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(pad, pad, pad, pad);
        tab.setClickable(true);
        tab.setTextColor(0xB3FFFFFF);
        // Fires onTabSelected even for the tab already selected, where Material calls
        // onTabReselected.
        tab.setOnClickListener(v -> {
            setScrollPosition(tab.getPosition(), 0, true, true, true);
            for (OnTabSelectedListener listener : selectedListeners) {
                listener.onTabSelected(tab);
            }
        });
        return tab;
    }

    public void addTab(Tab tab) {
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void removeAllTabs() {
        removeAllViews();
        selectedPosition = -1;
    }

    public int getTabCount() {
        return getChildCount();
    }

    public Tab getTabAt(int index) {
        return (Tab) getChildAt(index);
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    /**
     * Also sets the selected position and ignores the offset and flags, unlike Material, where
     * this only moves the indicator and the selected tab stays unchanged.
     */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedTabView, boolean updateIndicatorPosition, boolean updateScrollPosition) {
        selectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            Tab tab = getTabAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.WHITE : 0xB3FFFFFF);
            tab.setBackgroundColor(selected ? 0x40000000 : Color.TRANSPARENT);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public static class Tab extends TextView {
        public Tab(Context context) {
            super(context);
        }

        public int getPosition() {
            return ((TabLayout) getParent()).indexOfChild(this);
        }
    }
}
