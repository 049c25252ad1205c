package handlers;

import com.google.android.material.tabs.TabLayout;

import cute.cats.kittens.wallpapers.activity.MainActivity;

import tabs.TabMediator;

/**
 * Gives each tab the main screen's title at its position.
 */
public class TabTitleStrategy implements TabMediator.TabConfigurationStrategy {

    private final MainActivity activity;

    public TabTitleStrategy(int mode, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(activity.tabTitles[position]);
    }
}
