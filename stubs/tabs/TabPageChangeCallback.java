// Stand-in for TabLayoutMediator's page callback: selects the tab of the shown page.
package tabs;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final TabLayout tabLayout;

    public TabPageChangeCallback(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageSelected(int position) {
        // Unlike TabLayoutMediator's callback, this skips selectTab, so tab-selected listeners
        // never fire.
        tabLayout.setScrollPosition(position, 0, true, true, true);
    }
}
