/*
 * Supplies the pages of the main screen's pager. Each page is a full-size RecyclerView laid out as
 * a 3-column grid. Binding a page requests page 0 of the feed named in the tab_urls array at the
 * same position. On success it gives the grid a WallpaperAdapter tagged with the tab's title.
 * titles must be set before the pager asks for its count, and tab_urls needs at least as many
 * entries as titles has.
 */
package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import cute.cats.kittens.wallpapers.R;
import cute.cats.kittens.wallpapers.activity.MainActivity;
import cute.cats.kittens.wallpapers.model.Wallp;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen's pages: one per tab title, each a 3-column grid of the first page of the feed
 * named in tab_urls at its position.
 */
public class TabsPagerAdapter extends RecyclerView.Adapter<WallpaperAdapter.Holder> {

    /**
     * Set by the owner after construction; its length is the number of pages, and each entry is
     * passed on as the category title.
     */
    public String[] titles;
    private final MainActivity activity;

    public TabsPagerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @Override
    public WallpaperAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(3));
        // Each page fills the pager in both directions.
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new WallpaperAdapter.Holder(grid);
    }

    @Override
    public void onBindViewHolder(WallpaperAdapter.Holder holder, int position) {
        String feed = activity.getResources().getStringArray(R.array.tab_urls)[position];
        // The request is asynchronous, so the grid stays empty until a response arrives; onFailure
        // does nothing, so a failed request leaves the page empty.
        ApiClient.getInstance().getWallpapers(feed, 0).enqueue(new Callback<List<Wallp>>() {
            @Override
            public void onResponse(Call<List<Wallp>> call, Response<List<Wallp>> response) {
                // Retrofit gives a null body for an error status, and then the grid keeps no
                // adapter.
                if (response.body() != null) {
                    ((RecyclerView) holder.itemView).setAdapter(new WallpaperAdapter(activity, response.body(), titles[position]));
                }
            }

            @Override
            public void onFailure(Call<List<Wallp>> call, Throwable t) {
            }
        });
    }
}
