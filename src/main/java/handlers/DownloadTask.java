/*
 * An AsyncTask that saves one image URL to Pictures through Delegate.saveToPictures on a
 * background thread. On the main thread it then dismisses the activity's progressDialog and shows
 * a toast for success or failure. It is run with the URL as its only argument.
 */
package handlers;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import cute.cats.kittens.wallpapers.R;
import cute.cats.kittens.wallpapers.activity.SetWallpaperActivity;

import java.io.IOException;

import shared.Delegate;

/**
 * Saves the wallpaper to the device's Pictures, then closes the wait dialog and tells the user.
 */
public class DownloadTask extends AsyncTask<String, Void, Uri> {

    private final SetWallpaperActivity activity;

    public DownloadTask(SetWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Uri doInBackground(String... urls) {
        try {
            // The current time in milliseconds names the file, so each save gets a fresh name
            // unless two happen in the same millisecond.
            return Delegate.saveToPictures(activity, urls[0], System.currentTimeMillis() + "");
        } catch (IOException e) {
            // An IOException becomes a null result, which onPostExecute reports as
            // download_failed.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Uri uri) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        Toast.makeText(activity, uri != null ? R.string.image_saved : R.string.download_failed, Toast.LENGTH_SHORT).show();
    }
}
