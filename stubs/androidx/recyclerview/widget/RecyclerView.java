// Stand-in for AndroidX RecyclerView: a ScrollView that binds every item into grid rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class RecyclerView extends ScrollView {
    private final LinearLayout content;
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };
    private LayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    /**
     * Registers on the new adapter without unregistering the old one, and a null adapter throws
     * here, unlike AndroidX, which unregisters the old one and accepts null.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.observable.registerObserver(observer);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * Ignored here; AndroidX keeps the flag so it can skip remeasuring when only adapter contents
     * change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /**
     * Creates and binds a holder for every item on each change, unlike AndroidX, which binds only
     * the visible items and recycles their holders.
     */
    private void rebuild() {
        content.removeAllViews();
        if (adapter == null) {
            return;
        }
        GridLayoutManager grid = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        int spanCount = grid == null ? 1 : grid.spanCount;
        LinearLayout row = null;
        int used = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int span = grid == null ? 1 : grid.spanSizeLookup.getSpanSize(i);
            if (row == null || used + span > spanCount) {
                row = new LinearLayout(getContext());
                row.setWeightSum(spanCount);
                content.addView(row);
                used = 0;
            }
            ViewHolder holder = adapter.onCreateViewHolder(row, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            ViewGroup.LayoutParams own = holder.itemView.getLayoutParams();
            int height = own == null ? LayoutParams.WRAP_CONTENT : own.height;
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0, height, span));
            used += span;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : scrollListeners) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final Observable<AdapterDataObserver> observable = new DataObservable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            ((DataObservable) observable).notifyChanged();
        }
    }

    static class DataObservable extends Observable<AdapterDataObserver> {
        void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
