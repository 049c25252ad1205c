package handlers;

import androidx.recyclerview.widget.GridLayoutManager;

import cute.cats.kittens.wallpapers.activity.ListWallpActivity;

/**
 * The loading footer (a null item) spans the grid's 3 columns, a wallpaper 1.
 */
public class SpanLookup extends GridLayoutManager.SpanSizeLookup {

    private final ListWallpActivity activity;

    public SpanLookup(ListWallpActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.items.get(position) == null ? 3 : 1;
    }
}
