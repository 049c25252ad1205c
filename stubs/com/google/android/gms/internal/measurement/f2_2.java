// Stand-in for the support ActionBar: wraps the framework ActionBar.
package com.google.android.gms.internal.measurement;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class f2_2 {
    public final ActionBar bar;

    public f2_2(ActionBar bar) {
        this.bar = bar;
    }

    public void V() {
        bar.setDisplayShowTitleEnabled(false);
    }

    public void U(boolean b) {
        bar.setDisplayHomeAsUpEnabled(b);
    }

    public void X(Drawable d) {
        bar.setHomeAsUpIndicator(d);
    }

    public void W(int res) {
        bar.setHomeActionContentDescription(res);
    }

    public int o() {
        return bar.getDisplayOptions();
    }
}
