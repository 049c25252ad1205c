package store;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import cute.cats.kittens.wallpapers.R;

/**
 * Links to the developer's page in the store.
 */
public class StoreLinks {

    /** Opens the developer's page in the store app, or its web page when no store app answers. */
    public static void openOtherApps(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.store_dev_uri))));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.store_dev_web))));
        }
    }
}
