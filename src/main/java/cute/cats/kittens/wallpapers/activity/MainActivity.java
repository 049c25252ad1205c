/*
 * Runs the home screen: a tabbed pager with three titled pages, a start-side navigation drawer
 * with its toggle, routing of launch extras to a rating page, an external link or a wallpaper
 * list, and a rating prompt. onCreate wires these in a fixed order, and the pager adapter must be
 * set before the tab mediator binds, or it throws. Pressing back asks for confirmation instead of
 * leaving at once, and the home button opens or closes the drawer. The launch count and
 * first-launch time live in the "apprater" preferences and gate the rating prompt.
 */
package cute.cats.kittens.wallpapers.activity;

import adapters.TabsPagerAdapter;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import compat.BaseActivity;
import compat.CompatDelegate;
import compat.DrawerToggle;
import compat.ToggleHost;

import cute.cats.kittens.wallpapers.R;

import drawable.ArrowDrawable;

import handlers.QuitClickListener;
import handlers.RateDialogClick;
import handlers.RatingChangeListener;
import handlers.TabTitleStrategy;

import java.util.ArrayList;

import nav.NavigationListener;

import tabs.AdapterObserver;
import tabs.PagerTabSelectedListener;
import tabs.TabMediator;
import tabs.TabPageChangeCallback;

public class MainActivity extends BaseActivity implements NavigationListener {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public String[] tabTitles;
    public DrawerLayout drawerLayout;
    public DrawerToggle drawerToggle;
    public Dialog ratingDialog;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Static bridge to the inherited back handling. onBackPressed below replaces it with a dialog,
     * and superOnBackPressed is private, so other classes reach the default behaviour only through
     * this method.
     */
    public static void callSuperOnBackPressed(MainActivity activity) {
        activity.superOnBackPressed();
    }
    public float offset = 0;

    @Override
    public final void onBackPressed() {
        // The No button has no listener and only dismisses the dialog. Only Yes, through
        // QuitClickListener holding this activity, acts.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.quit_dialog))
                .setNegativeButton(getString(R.string.dialog_no), null)
                .setPositiveButton(getString(R.string.dialog_yes), new QuitClickListener(this))
                .create().show();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The titles come from string resources, so they follow the device language. They are
        // handed to the pager adapter below.
        tabTitles = new String[]{
                getString(R.string.tab_collection),
                getString(R.string.tab_latest),
                getString(R.string.tab_search)
        };

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager2) findViewById(R.id.pager);
        ratingDialog = new Dialog(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerToggle = new DrawerToggle(this, drawerLayout);

        // The editor is kept so the launch-count and first-launch writes below go out in one
        // commit at the end of onCreate.
        prefs = getSharedPreferences("apprater", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        setActionBar(toolbar);

        TabsPagerAdapter pagerAdapter = new TabsPagerAdapter(this);
        pagerAdapter.titles = tabTitles;
        // The adapter must be on the pager before the mediator block below, which throws if
        // getAdapter returns null.
        viewPager.setAdapter(pagerAdapter);

        // Bind the tabs to the pager and keep both in sync
        TabMediator mediator = new TabMediator(tabLayout, viewPager, new TabTitleStrategy(0, this));
        // The attached flag stops one mediator from being bound twice. It is set only after the
        // adapter check passes.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.adapter = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        TabPageChangeCallback pageChangeCallback = new TabPageChangeCallback(tabLayout);
        // Adds a callback built around the tab layout to the pager's page-change list, so page
        // changes in the pager reach the tabs.
        viewPager.pageChangeCallbacks.callbacks.add(pageChangeCallback);
        PagerTabSelectedListener tabSelectedListener = new PagerTabSelectedListener(viewPager);
        ArrayList selectedListeners = tabLayout.selectedListeners;
        // This is the tabs-to-pager direction. The contains check keeps the same listener from
        // being added twice.
        if (!selectedListeners.contains(tabSelectedListener)) {
            selectedListeners.add(tabSelectedListener);
        }
        AdapterObserver adapterObserver = new AdapterObserver(0, mediator);
        // The observer holds the mediator and is registered on the adapter's observable, so
        // changes to the adapter's data reach the mediator.
        mediator.adapter.observable.registerObserver(adapterObserver);
        // Tabs are built only after the observer is registered. The scroll position then moves to
        // the pager's current item with an offset of 0.
        mediator.populateTabs();
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0, true, true, true);

        drawerLayout.addDrawerListener(drawerToggle);

        // Sync the toggle indicator with the current state of the start drawer
        DrawerToggle toggle = drawerToggle;
        DrawerLayout toggleLayout = toggle.drawerLayout;
        View startDrawer = toggleLayout.findDrawerWithGravity(Gravity.START);
        // The slide position is 1.0 when the start drawer is open and 0.0 otherwise. A missing
        // start drawer counts as closed.
        if (startDrawer != null && DrawerLayout.isDrawerOpen(startDrawer)) {
            toggle.setSlidePosition(1.0F);
        } else {
            toggle.setSlidePosition(0.0F);
        }
        View drawerView = toggleLayout.findDrawerWithGravity(Gravity.START);
        // The description names the opposite action: an open drawer gets the close description,
        // and a closed or missing drawer gets the open description.
        int description = (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) ? toggle.closeDescription : toggle.openDescription;
        ToggleHost host = toggle.host;
        // Logs at most once per toggle. The flag is set only when there is no action bar, or when
        // DISPLAY_HOME_AS_UP of its display options is clear.
        if (!toggle.warnedNoNavigationIcon) {
            CompatDelegate delegate = host.delegate;
            delegate.ensureActionBar();
            ActionBar actionBar = delegate.actionBar;
            if (!(actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0)) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.warnedNoNavigationIcon = true;
            }
        }
        // The arrow becomes the home indicator only when the delegate has an action bar. With no
        // bar, the indicator and the description are both skipped without error.
        ArrowDrawable arrowDrawable = toggle.arrowDrawable;
        CompatDelegate delegate = host.delegate;
        delegate.ensureActionBar();
        ActionBar actionBar = delegate.actionBar;
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(arrowDrawable);
            actionBar.setHomeActionContentDescription(description);
        }
        getActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);

        // Launch extras: rate link, Instagram link or a wallpaper list
        if (getIntent().getExtras() != null) {
            String rate = "rate";
            String insta = "insta";
            String url = "url";
            String appId = "rateApp";
            String instaWeb = "instaWeb";
            // "rate" wins over "rateApp" when both are present, so extras holding rate=x and
            // rateApp=y use x. The value is concatenated, so its toString becomes the app id.
            if ((getIntent().getExtras().containsKey(rate)) || (getIntent().getExtras().containsKey(appId))) {
                Object id = getIntent().getExtras().get(getIntent().getExtras().containsKey(rate) ? rate : appId);
                try {
                    // Tries the Play Store app first. If no activity handles it, the fallback uses
                    // the rate_uri string followed by the same app id.
                    Uri apUri = Uri.parse("market://details?id=" + id);
                    Intent go = new Intent(Intent.ACTION_VIEW, apUri);
                    // Setting the package limits the intent to that one app. If it is not
                    // installed, startActivity throws and the catch below runs.
                    go.setPackage("com.android.vending");
                    startActivity(go);
                } catch (ActivityNotFoundException anf) {
                    // The id is appended with no separator, so rate_uri must end exactly where the
                    // id belongs.
                    Uri webUri = Uri.parse(getString(R.string.rate_uri) + id);
                    Intent i = new Intent(Intent.ACTION_VIEW, webUri);
                    startActivity(i);
                }
            } else if (getIntent().getExtras().containsKey(insta)) {
                // The insta value must be non-null. The fallback reads instaWeb, so an intent that
                // carries insta also needs instaWeb, or toString throws on null.
                Uri instUri = Uri.parse(getIntent().getExtras().get("insta").toString());
                Intent in = new Intent(Intent.ACTION_VIEW, instUri);
                in.setPackage("com.instagram.android");
                try {
                    startActivity(in);
                } catch (ActivityNotFoundException anf) {
                    Uri webUri = Uri.parse(getIntent().getExtras().get(instaWeb).toString());
                    Intent ins = new Intent(Intent.ACTION_VIEW, webUri);
                    startActivity(ins);
                }
            } else if (getIntent().getExtras().containsKey(url)) {
                String title = "title";
                // This branch also needs a title extra. ListWallpActivity reads url only when
                // title is present.
                Intent intent = new Intent(MainActivity.this, ListWallpActivity.class);
                intent.putExtra(title, getIntent().getExtras().get(title).toString());
                intent.putExtra(url, getIntent().getExtras().get(url).toString());
                startActivity(intent);
            }

        }

        // Once dontshowagain is true, onCreate returns here, so the count and first-launch time
        // stop changing and no commit runs.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        String launchCountString = "launch_count";
        // The count includes this launch: the first onCreate stores 1 and the third stores 3.
        long launch_count = prefs.getLong(launchCountString, 0) + 1;
        prefsEditor.putLong(launchCountString, launch_count);

        String dateString = "date_firstlaunch";
        Long date_firstLaunch = prefs.getLong(dateString, 0);
        // 0 means the time has not been recorded yet, so the first launch time is written once and
        // then kept.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            prefsEditor.putLong(dateString, date_firstLaunch);
        }
        long oneHour = 1000 * 60 * 60;
        // Example: first launch at T and third launch at T + 30 min shows nothing; a fourth at T +
        // 61 min shows the dialog, since one hour is 3,600,000 ms. It keeps showing on later
        // launches while dontshowagain stays false.
        if (launch_count >= 3) {
            if (System.currentTimeMillis() >= date_firstLaunch + oneHour) {
                ratingDialog.setContentView(R.layout.rate_dialog);
                ImageButton closeButton = (ImageButton) ratingDialog.findViewById(R.id.ib_close_rate_dialog);
                AppCompatButton submitButtonVal = (AppCompatButton) ratingDialog.findViewById(R.id.bt_submit);
                RatingBar ratingBarVal = (RatingBar) ratingDialog.findViewById(R.id.rating_bar);

                closeButton.setOnClickListener(new RateDialogClick(this, 0));
                // Submit starts at 20% opacity and disabled. The rating listener receives the
                // button.
                submitButtonVal.setAlpha(0.2f);
                submitButtonVal.setEnabled(false);
                submitButtonVal.setOnClickListener(new RateDialogClick(this, 1));
                ratingBarVal.setOnRatingBarChangeListener(new RatingChangeListener(this, submitButtonVal));

                // Not cancelable, so back presses and outside taps do not dismiss it.
                ratingDialog.setCancelable(false);
                // Current window attributes are copied first, so only the width changes. The
                // dialog then spans the screen width at the bottom on a transparent background.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(ratingDialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                ratingDialog.getWindow().setAttributes(layoutParams);
                ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ratingDialog.getWindow().setGravity(Gravity.BOTTOM);
                ratingDialog.show();
            }
        }
        // commit writes synchronously and runs whether or not the dialog was shown, so the
        // incremented count is saved on every launch that gets here.
        prefsEditor.commit();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        DrawerToggle toggle = drawerToggle;
        // Home opens or closes the start drawer unless it is locked
        if (item != null && item.getItemId() == android.R.id.home) {
            DrawerLayout layout = toggle.drawerLayout;
            int lockMode = layout.getDrawerLockMode(Gravity.START);
            View drawer = layout.findDrawerWithGravity(Gravity.START);
            if ((drawer != null && DrawerLayout.isDrawerVisible(drawer)) && lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                layout.closeDrawers();
                return true;
            }
            if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                View startDrawer = layout.findDrawerWithGravity(Gravity.START);
                // Opening needs a drawer view with start gravity, and without one this throws.
                if (startDrawer == null) {
                    throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.START));
                }
                layout.openDrawer(startDrawer);
                return true;
            }
            return true;
        }
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Only search and about start screens. Every item, including others, closes the drawers
        // and returns true.
        if (item.getItemId() == R.id.nav_search) {
            startActivity(new Intent(this, SearchActivity.class));
        } else if (item.getItemId() == R.id.nav_about) {
            startActivity(new Intent(this, AboutUsActivity.class));
        }
        drawerLayout.closeDrawers();
        return true;
    }
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
