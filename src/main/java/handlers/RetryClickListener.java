/*
 * Handles the retry button on two screens, chosen by mode. Mode 0 shows ListWallpActivity's
 * flipper child 0 and requests its current page again through a PageCallback. Mode 1 shows
 * SearchActivity's child 0 and requests the search data through Delegate with mode 4. The mode
 * must match the activity's type, or the cast throws.
 */
package handlers;

import android.app.Activity;
import android.view.View;

import api.ApiClient;

import cute.cats.kittens.wallpapers.activity.ListWallpActivity;
import cute.cats.kittens.wallpapers.activity.SearchActivity;

import shared.Delegate;

/**
 * Retry: 0 reloads the wallpaper list's current page, 1 requests the search data again.
 */
public class RetryClickListener implements View.OnClickListener {

    private final int mode;
    private final Activity activity;

    public RetryClickListener(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            ListWallpActivity list = (ListWallpActivity) activity;
            list.flipper.setDisplayedChild(0);
            // list.page was already raised by the scroll listener, so this reloads the page that
            // failed and not the next one.
            ApiClient.getInstance().getWallpapers(list.url, list.page).enqueue(new PageCallback(list, 0));
        } else {
            SearchActivity search = (SearchActivity) activity;
            search.flipper.setDisplayedChild(0);
            ApiClient.getInstance().getSearchData().enqueue(new Delegate(4, search));
        }
    }
}
