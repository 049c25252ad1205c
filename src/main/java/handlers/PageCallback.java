/*
 * Receives one page of wallpapers for ListWallpActivity, for the first load, a further page or a
 * retry. On success it removes the loading footer and appends the items. It then decides whether
 * the feed has ended, creates the adapter on the first page or notifies it afterwards, and shows
 * the list. On failure it removes the footer and shows the retry view.
 */
package handlers;

import adapters.WallpaperAdapter;

import cute.cats.kittens.wallpapers.activity.ListWallpActivity;
import cute.cats.kittens.wallpapers.model.Wallp;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a loaded page to the wallpaper list, or shows the retry child when it can't be loaded.
 */
public class PageCallback implements Callback<List<Wallp>> {

    private final ListWallpActivity activity;

    public PageCallback(ListWallpActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Wallp>> call, Response<List<Wallp>> response) {
        List<Wallp> page = response.body();
        if (page == null) {
            // A null body, as Retrofit gives for an error status, is handled as a failure with no
            // Throwable.
            onFailure(call, null);
            return;
        }
        // remove(null) takes out the first null, the footer, and does nothing when there is none.
        activity.items.remove(null);
        activity.items.addAll(page);
        // Paging ends on an empty page or when the last item has isLast set; for example, a page
        // of 20 whose 20th item is flagged stops further requests.
        activity.endReached = page.isEmpty() || page.get(page.size() - 1).getIsLast();
        activity.loading = false;
        // The adapter is created once, on the first page, and shares items, so later pages only
        // need a notify.
        if (activity.adapter == null) {
            activity.adapter = new WallpaperAdapter(activity, activity.items, activity.title);
            activity.wallpaperList.setAdapter(activity.adapter);
        } else {
            activity.adapter.notifyDataSetChanged();
        }
        // The flipper's children are 0 while a request is pending, 1 for the list and 2 for retry.
        activity.flipper.setDisplayedChild(1);
    }

    @Override
    public void onFailure(Call<List<Wallp>> call, Throwable t) {
        activity.items.remove(null);
        activity.loading = false;
        activity.flipper.setDisplayedChild(2);
    }
}
