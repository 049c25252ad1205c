// Stand-in for NavigationView.OnNavigationItemSelectedListener.
package nav;

import android.view.MenuItem;

public interface NavigationListener {
    boolean onNavigationItemSelected(MenuItem item);
}
