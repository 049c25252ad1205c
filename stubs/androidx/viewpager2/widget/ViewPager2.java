// Stand-in for AndroidX ViewPager2: shows the adapter's current page only.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class ViewPager2 extends android.widget.FrameLayout {
    public final Callbacks pageChangeCallbacks = new Callbacks();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showPage();
        }
    };
    private RecyclerView.Adapter adapter;
    private int currentItem;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.observable.registerObserver(observer);
        showPage();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Stores the index without clamping and switches at once, unlike AndroidX, which clamps it to
     * the adapter's range and scrolls smoothly.
     */
    public void setCurrentItem(int item) {
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showPage();
        for (OnPageChangeCallback callback : pageChangeCallbacks.callbacks) {
            callback.onPageSelected(item);
        }
    }

    /**
     * Binds a new holder on every change; AndroidX keeps neighbouring pages.
     */
    private void showPage() {
        removeAllViews();
        if (adapter == null || currentItem >= adapter.getItemCount()) {
            return;
        }
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(currentItem));
        adapter.onBindViewHolder(holder, currentItem);
        addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static class Callbacks {
        public final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
