// Stand-in for TabLayoutMediator's adapter observer: rebuilds tabs on data change.
package tabs;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterObserver extends RecyclerView.AdapterDataObserver {
    public final TabMediator mediator;

    /**
     * The mode argument is ignored.
     */
    public AdapterObserver(int mode, TabMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void onChanged() {
        mediator.populateTabs();
    }
}
