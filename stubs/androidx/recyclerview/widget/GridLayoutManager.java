// Stand-in for AndroidX GridLayoutManager: span count plus span-size lookup.
package androidx.recyclerview.widget;

/**
 * Lays out nothing here, unlike AndroidX; RecyclerView reads its fields.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {
    public final int spanCount;
    public SpanSizeLookup spanSizeLookup = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    };

    public GridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
