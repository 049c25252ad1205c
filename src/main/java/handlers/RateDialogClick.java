/*
 * Handles the rate prompt's buttons, chosen by mode. Mode 1 saves dontshowagain through the
 * activity's prefsEditor and then opens the app's store listing. Every mode ends by dismissing
 * ratingDialog.
 */
package handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cute.cats.kittens.wallpapers.R;
import cute.cats.kittens.wallpapers.activity.MainActivity;

/**
 * The rate prompt's buttons: 0 closes it; 1 stops further prompts and opens the app's store page.
 */
public class RateDialogClick implements View.OnClickListener {

    private final MainActivity activity;
    private final int mode;

    public RateDialogClick(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 1) {
            // commit writes synchronously, so the flag is saved before the user is sent away to
            // the store.
            activity.prefsEditor.putBoolean("dontshowagain", true).commit();
            String packageName = activity.getPackageName();
            try {
                // Targets the store app by package; if it isn't installed,
                // ActivityNotFoundException falls back to rate_uri with the package name appended,
                // which any URL handler can open.
                Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                activity.startActivity(market.setPackage("com.android.vending"));
            } catch (ActivityNotFoundException anf) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.rate_uri) + packageName)));
            }
        }
        activity.ratingDialog.dismiss();
    }
}
