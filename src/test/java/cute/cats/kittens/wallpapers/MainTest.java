package cute.cats.kittens.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import cute.cats.kittens.wallpapers.activity.AboutUsActivity;
import cute.cats.kittens.wallpapers.activity.ListWallpActivity;
import cute.cats.kittens.wallpapers.activity.MainActivity;
import cute.cats.kittens.wallpapers.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MainTest extends AppTest {

    static MainActivity open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
    }

    @Test
    public void tabsShowTheirFeedsAndFollowThePager() throws Exception {
        MainActivity main = open(new Intent());
        assertEquals(3, main.tabLayout.getTabCount());
        assertEquals("Popular", main.tabLayout.getTabAt(2).getText().toString());
        main.tabLayout.getTabAt(2).performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        RecyclerView grid = (RecyclerView) main.viewPager.getChildAt(0);
        await(() -> grid.getAdapter() != null);
        assertEquals(9, grid.getAdapter().getItemCount());
        main.viewPager.setCurrentItem(1);
        assertEquals(1, main.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void homeOpensAndClosesTheDrawerWhoseItemsOpenTheirScreens() {
        MainActivity main = open(new Intent());
        ViewGroup nav = main.findViewById(R.id.navigation_view);
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertTrue(DrawerLayout.isDrawerOpen(nav));
        assertEquals(1f, main.drawerToggle.arrowDrawable.getProgress(), 0);
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertFalse(DrawerLayout.isDrawerOpen(nav));
        assertEquals(0f, main.drawerToggle.arrowDrawable.getProgress(), 0);
        nav.getChildAt(0).performClick();
        started(SearchActivity.class);
        nav.getChildAt(1).performClick();
        started(AboutUsActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_search);
        started(SearchActivity.class);
    }

    @Test
    public void backAsksBeforeQuitting() {
        MainActivity main = open(new Intent());
        shadowOf(main).setIsTaskRoot(false);
        main.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void launchExtrasOpenWhatTheySay() {
        open(new Intent().putExtra("rate", "some.app"));
        Intent rate = nextStarted();
        assertEquals("market://details?id=some.app", rate.getDataString());
        assertEquals("com.android.vending", rate.getPackage());
        open(new Intent().putExtra("rateApp", "some.app"));
        assertEquals("market://details?id=some.app", nextStarted().getDataString());
        open(new Intent().putExtra("insta", "https://instagram.com/cats").putExtra("instaWeb", "https://x"));
        assertEquals("com.instagram.android", nextStarted().getPackage());
        open(new Intent().putExtra("url", "kittens").putExtra("title", "Kittens"));
        Intent list = started(ListWallpActivity.class);
        assertEquals("kittens", list.getStringExtra("url"));
    }

    static void launchedBefore(int count, long millisAgo) {
        prefs().edit().putLong("launch_count", count).putLong("date_firstlaunch", System.currentTimeMillis() - millisAgo).commit();
    }

    @Test
    public void ratePromptOnTheThirdLaunchAnHourAfterTheFirst() {
        launchedBefore(2, 3600_000);
        open(new Intent());
        Dialog prompt = ShadowDialog.getLatestDialog();
        TextView submit = prompt.findViewById(R.id.bt_submit);
        assertFalse(submit.isEnabled());
        ((RatingBar) prompt.findViewById(R.id.rating_bar)).setRating(4);
        assertTrue(submit.isEnabled());
        prompt.findViewById(R.id.ib_close_rate_dialog).performClick();
        assertFalse(prompt.isShowing());
        open(new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_submit).performClick();
        assertTrue(prefs().getBoolean("dontshowagain", false));
        assertEquals("market://details?id=cute.cats.kittens.wallpapers", nextStarted().getDataString());
    }

    @Test
    public void noRatePromptEarlierOrOnceDeclined() {
        launchedBefore(1, 7200_000);
        open(new Intent());
        assertNull(ShadowDialog.getLatestDialog());
        launchedBefore(2, 3000_000);
        open(new Intent());
        assertNull(ShadowDialog.getLatestDialog());
        prefs().edit().putBoolean("dontshowagain", true).commit();
        open(new Intent());
        assertEquals(3, prefs().getLong("launch_count", 0));
    }
}
