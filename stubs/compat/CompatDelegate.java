// Stand-in for AppCompatDelegate: holds the wrapped action bar.
package compat;

import android.app.Activity;
import com.google.android.gms.internal.measurement.f2_2;

public class CompatDelegate {
    public final Activity activity;
    public f2_2 actionBar;

    public CompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public void ensureActionBar() {
        if (actionBar == null && activity.getActionBar() != null) {
            actionBar = new f2_2(activity.getActionBar());
        }
    }
}
