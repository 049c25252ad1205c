// Stand-in for AppCompatDelegate: holds the activity's action bar.
package compat;

import android.app.ActionBar;
import android.app.Activity;

public class CompatDelegate {
    public final Activity activity;
    public ActionBar actionBar;

    public CompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public void ensureActionBar() {
        if (actionBar == null) {
            // Takes the framework action bar, not a support ActionBar as AppCompat does.
            actionBar = activity.getActionBar();
        }
    }
}
