// Stand-in for AppCompatActivity: a framework Activity with a support-style action bar.
package compat;

import android.app.Activity;
import androidx.appcompat.widget.Toolbar;
import com.google.android.gms.internal.measurement.f2_2;

public class BaseActivity extends Activity {
    public final CompatDelegate delegate = new CompatDelegate(this);

    public void setCompatActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public f2_2 getCompatActionBar() {
        delegate.ensureActionBar();
        return delegate.actionBar;
    }
}
