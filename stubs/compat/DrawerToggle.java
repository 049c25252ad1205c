// Stand-in for ActionBarDrawerToggle: animates the home arrow with the drawer.
package compat;

import android.app.Activity;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import cute.cats.kittens.wallpapers.R;
import drawable.ArrowDrawable;

public class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public int openDescription = R.string.drawer_open;
    public int closeDescription = R.string.drawer_close;
    public ToggleHost host;
    public boolean warnedNoNavigationIcon;
    public ArrowDrawable arrowDrawable;

    public DrawerToggle(Activity activity, DrawerLayout layout) {
        drawerLayout = layout;
        host = new ToggleHost(((BaseActivity) activity).delegate);
        arrowDrawable = new ArrowDrawable(activity);
    }

    public void setSlidePosition(float position) {
        arrowDrawable.setProgress(position);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // No clamping to 0..1 here, unlike AndroidX, which clamps the offset.
        setSlidePosition(slideOffset);
        if (host.delegate.actionBar != null) {
            host.delegate.actionBar.setHomeActionContentDescription(slideOffset >= 1 ? closeDescription : openDescription);
        }
    }
}
