/*
 * Shows each Category as a padded TextView row. A tap starts ListWallpActivity with the category's
 * title and url as the "title" and "url" extras. It reuses WallpaperAdapter.Holder, so it needs no
 * holder type of its own. The constructor keeps the list it is given, so the owner must swap in a
 * new adapter or notify this one after changing that list.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cute.cats.kittens.wallpapers.activity.ListWallpActivity;
import cute.cats.kittens.wallpapers.model.Category;

import java.util.List;

/**
 * Category titles; a tap opens the category's wallpaper list.
 */
public class SearchAdapter extends RecyclerView.Adapter<WallpaperAdapter.Holder> {

    private final Activity activity;
    private final List<Category> categories;

    public SearchAdapter(Activity activity, List<Category> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public WallpaperAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code, with no layout file; setPadding takes raw pixels, while
        // setTextSize uses sp.
        TextView view = new TextView(activity);
        view.setPadding(32, 32, 32, 32);
        view.setTextSize(18);
        return new WallpaperAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(WallpaperAdapter.Holder holder, int position) {
        Category category = categories.get(position);
        ((TextView) holder.itemView).setText(category.getTitle());
        // The listener is set again on each bind, so a recycled row opens the category now at its
        // position and not the one it showed before.
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(activity, ListWallpActivity.class)
                .putExtra("title", category.getTitle())
                .putExtra("url", category.getUrl())));
    }
}
