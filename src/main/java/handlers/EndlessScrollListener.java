/*
 * Watches ListWallpActivity's grid and requests the next page once the list can't scroll any
 * further down. It shares the loading, endReached, page and items state with PageCallback.
 * PageCallback removes the footer and clears loading when the page arrives or fails.
 */
package handlers;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import cute.cats.kittens.wallpapers.activity.ListWallpActivity;

/**
 * At the bottom of the list, while no page is loading and the feed has not ended, asks for the
 * next page and shows a loading footer.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final ListWallpActivity activity;

    public EndlessScrollListener(ListWallpActivity activity, GridLayoutManager layoutManager, int mode) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // loading stops further scroll events from sending a second request for the same page;
        // canScrollVertically(1) is false only at the bottom.
        if (activity.loading || activity.endReached || recyclerView.canScrollVertically(1)) {
            return;
        }
        activity.loading = true;
        // The null item becomes WallpaperAdapter's progress footer.
        activity.items.add(null);
        activity.adapter.notifyDataSetChanged();
        // page is raised before the request, so RetryClickListener reloads this same page if it
        // fails.
        activity.page++;
        ApiClient.getInstance().getWallpapers(activity.url, activity.page).enqueue(new PageCallback(activity, 0));
    }
}
