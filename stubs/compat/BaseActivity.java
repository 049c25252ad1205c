// Stand-in for AppCompatActivity: a framework Activity with a support-style delegate.
package compat;

import android.app.Activity;

public class BaseActivity extends Activity {
    /**
     * Plain Activity underneath, without AppCompat's theming or support action bar.
     */
    public final CompatDelegate delegate = new CompatDelegate(this);
}
