// Stand-in for the drawer toggle's delegate holder.
package compat;

public class ToggleHost {
    public final CompatDelegate delegate;

    public ToggleHost(CompatDelegate delegate) {
        this.delegate = delegate;
    }
}
