/*
 * Shows wallpaper thumbnails as center-cropped images loaded through Picasso. A null item shows as
 * a ProgressBar, the loading footer that the paging code appends and removes. Tapping a thumbnail
 * starts SetWallpaperActivity with the wallpaper's id, image and thumb, plus the category title
 * given to the constructor. The list is kept by reference, so the owner changes it directly and
 * then notifies this adapter.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import cute.cats.kittens.wallpapers.activity.SetWallpaperActivity;
import cute.cats.kittens.wallpapers.model.Wallp;

import java.util.List;

/**
 * Wallpaper thumbnails; a null item is the loading footer. A tap opens the wallpaper.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.Holder> {

    private final Context context;
    private final List<Wallp> items;
    /**
     * Only passed on, as the "titleCategory" extra; it is not shown.
     */
    private final String category;

    public WallpaperAdapter(Context context, List<Wallp> items, String category) {
        this.context = context;
        this.items = items;
        this.category = category;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the footer and type 0 a thumbnail; onCreateViewHolder builds a different
        // view for each.
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Heights are given in dp and converted to pixels. At density 2.0 a thumbnail is 400 px
        // and the footer 96 px; at 1.5 they are 300 and 72, the cast truncating.
        float density = context.getResources().getDisplayMetrics().density;
        View view = viewType == 1 ? new ProgressBar(context) : new ImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((viewType == 1 ? 48 : 200) * density)));
        // Raw-pixel padding leaves a thin gap between grid cells.
        view.setPadding(2, 2, 2, 2);
        if (view instanceof ImageView) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Wallp wallp = items.get(position);
        // The footer has nothing to bind, and its ProgressBar could not be cast to ImageView
        // below.
        if (wallp == null) {
            return;
        }
        Picasso.with(context).load(wallp.getThumb()).into((ImageView) holder.itemView);
        // Set again on every bind, so a recycled view opens the wallpaper now at its position.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, SetWallpaperActivity.class)
                .putExtra("id", wallp.getId())
                .putExtra("image", wallp.getImage())
                .putExtra("thumb", wallp.getThumb())
                .putExtra("titleCategory", category)));
    }

    /**
     * The shared holder type: SearchAdapter and TabsPagerAdapter wrap their plain views in it too.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
