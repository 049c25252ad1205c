/*
 * Shows one wallpaper full screen and acts on it: a favourite toggle stored in the local database,
 * saving of the image file from the share button, a download task, a report dialog, a scale toggle
 * and a retry after a load. The wallpaper is built from launch extras, and without an id extra the
 * activity finishes at once. saveImage may first request storage permission with code 1 below API
 * 30, and onRequestPermissionsResult calls saveImage again once that is granted. The favourite
 * state is looked up by image URL through FavoritesStore.
 */
package cute.cats.kittens.wallpapers.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.squareup.picasso.Picasso;

import compat.BaseActivity;

import cute.cats.kittens.wallpapers.R;
import cute.cats.kittens.wallpapers.model.Wallp;
import cute.cats.kittens.wallpapers.model.WallpDao;

import data.FavoritesStore;

import handlers.DownloadTask;
import handlers.PermissionDeniedClick;
import handlers.ReportDialogClick;
import handlers.ReportReasonListener;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;

import shared.Delegate;

public class SetWallpaperActivity extends BaseActivity implements View.OnClickListener, Serializable {

    public static final int initialValue = 0;
    public Dialog reportDialog;
    public ProgressDialog progressDialog;
    public String reportText;
    public Delegate imageSaver;
    public FavoritesStore repository;
    public Wallp wallpaper;
    public ImageView imageView;
    public String category;
    public ViewFlipper flipper;
    public ImageButton favoriteButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_set);

        // The saver holds this activity only through a WeakReference, which does not keep the
        // activity from being garbage-collected.
        imageSaver = new Delegate(13, false);
        imageSaver.target = new WeakReference(this);
        repository = FavoritesStore.get(this);

        // Only the presence of id is checked, not its value. The image extra must be non-null and
        // contain "/", or building reportText throws.
        if (getIntent().hasExtra("id")) {
            wallpaper = new Wallp();
            wallpaper.setImage(getIntent().getStringExtra("image"));
            wallpaper.setThumb(getIntent().getStringExtra("thumb"));
            String titleCategory = getIntent().getStringExtra("titleCategory");

            String image = getIntent().getStringExtra("image");
            // The last slash is kept: "a/b/c.jpg" gives "(/c.jpg)".
            reportText = "Report this image id (" + image.substring(image.lastIndexOf("/")) + ")";
            reportText +=" Category : " + titleCategory;
        } else {
            // Returning right after finish skips the view setup below, which would otherwise run
            // with no wallpaper.
            finish();
            return;
        }

        ImageButton scaleButton = (ImageButton) findViewById(R.id.ib_scale);
        Button retryButton = (Button) findViewById(R.id.retry_btn);
        imageView = (ImageView) findViewById(R.id.wallpaper_view);
        reportDialog = new Dialog(this);
        flipper = (ViewFlipper) findViewById(R.id.image_flipper);
        favoriteButton = (ImageButton) findViewById(R.id.bt_favorite);
        Button downloadButton = (Button) findViewById(R.id.bt_download);
        ImageButton reportButton = (ImageButton) findViewById(R.id.bt_report);
        ImageButton shareButton = (ImageButton) findViewById(R.id.bt_share);
        ImageButton backButton = (ImageButton) findViewById(R.id.ib_back);

        shareButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        scaleButton.setOnClickListener(this);

        // The heart is filled when at least one stored row has this image URL, and an outline when
        // none does.
        favoriteButton.setImageResource(repository.countByImage(wallpaper.getImage()) == 0 ? R.drawable.ic_heart_outline : R.drawable.ic_heart);
        loadImage();


    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_share:
                // The share button only runs saveImage.
                saveImage();
                break;
            case R.id.bt_favorite:
                String image = wallpaper.getImage();
                // If no row has this image, the wallpaper is inserted. Otherwise the DELETE
                // matches on the image column, so every row with that URL is removed, with the
                // value bound to the placeholder.
                if (repository.countByImage(image) == 0) {
                    repository.session.getWallpDao().insert(wallpaper);
                    favoriteButton.setImageResource(R.drawable.ic_heart);
                    // Skips the dialog when the activity is already closing.
                    if (!isFinishing()) {
                        new AlertDialog.Builder(this).setIcon(R.drawable.ic_favorite)
                                .setTitle(R.string.add_favorite).
                                setNegativeButton(R.string.dialog_ok, null)
                                .create().show();
                    }
                    break;
                } else {
                    repository.session.getDatabase().execSQL("DELETE FROM Wallpaper WHERE " + WallpDao.Properties.Image.columnName + " = ?", new Object[]{image});
                    favoriteButton.setImageResource(R.drawable.ic_heart_outline);
                    break;
                }
            case R.id.bt_report:
                if (!isFinishing()) {
                    reportDialog.setContentView(R.layout.dialog_image_violation);
                    RadioGroup rg = (RadioGroup) reportDialog.findViewById(R.id.rg_image_violation);
                    final TextView tv_ph_category_violation = (TextView) reportDialog.findViewById(R.id.tv_ph_category_violation);
                    Button bt_report_cancel = (Button) reportDialog.findViewById(R.id.bt_report_cancel);
                    Button bt_report_submit = (Button) reportDialog.findViewById(R.id.bt_report);
                    // Submit starts disabled. The reason listener receives the button, and the
                    // cancel and submit buttons get the same click class with 0 and 1.
                    bt_report_submit.setEnabled(false);
                    tv_ph_category_violation.setText(reportText);
                    rg.setOnCheckedChangeListener(new ReportReasonListener(this, bt_report_submit));
                    bt_report_cancel.setOnClickListener(new ReportDialogClick(this, 0));
                    bt_report_submit.setOnClickListener(new ReportDialogClick(this, 1));
                    reportDialog.show();
                }
                break;
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.retry_btn:
                loadImage();
                break;
            case R.id.ib_scale:
                // CENTER_CROP switches to FIT_CENTER, and any other scale type switches to
                // CENTER_CROP.
                ImageView.ScaleType scaleType = imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP
                        ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP;
                imageView.setScaleType(scaleType);
                break;
            case R.id.bt_download:
                if (!isFinishing()) {
                    String message = getString(R.string.wait_downloading);
                    // One ProgressDialog is created on the first tap and reused on later taps.
                    if(progressDialog== null){
                        progressDialog = new ProgressDialog(this);
                    }
                    progressDialog.setMessage(message);
                    progressDialog.show();
                }
                // The download task starts even when the activity is finishing and no dialog was
                // shown.
                new DownloadTask(this).execute(wallpaper.getImage());
                break;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1, the code saveImage requests with, is handled.
        if (requestCode != 1) {
            return;
        }
        // An empty results array, as after an interrupted request, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImage();
        } else if (!isFinishing()) {
            new AlertDialog.Builder(this).setIcon(R.drawable.ic_exit)
                    .setTitle(R.string.no_permissions_title)
                    .setMessage(R.string.no_permissions_message)
                    .setNegativeButton(R.string.dialog_cancel, new PermissionDeniedClick(this))
                    .create().show();
        }
    }

    /**
     * Child 0 is shown while loading. Picasso reports success or failure to the Delegate callback.
     */
    public final void loadImage() {
        flipper.setDisplayedChild(0);
        Picasso.with(getApplicationContext()).load(wallpaper.getImage()).into(imageView, new Delegate(5, this));
        // The fullscreen flag is set again on every load, retries included.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public final void saveImage() {
        // From API 30 the image is stored without asking for WRITE_EXTERNAL_STORAGE. Below that,
        // the permission must already be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The file name is the current time in milliseconds as a decimal string.
            imageSaver.storeImage(this, wallpaper.getImage(), System.currentTimeMillis()+"");
        } else {
            int permissionCheck = checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                imageSaver.storeImage(this, wallpaper.getImage(), System.currentTimeMillis()+"");
            } else {
                String[] requested = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                HashSet set = new HashSet();
                for (int i = 0; i < requested.length; i++) {
                    // An empty entry throws. Below API 33, POST_NOTIFICATIONS is collected by
                    // index for removal.
                    if (TextUtils.isEmpty(requested[i])) {
                        throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(requested) + " must not contain null or empty values");
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(requested[i], "android.permission.POST_NOTIFICATIONS")) {
                        set.add(i);
                    }
                }
                int size = set.size();
                String[] permissions = size > 0 ? new String[requested.length - size] : requested;
                // When every requested permission has been removed, the method returns without
                // requesting anything.
                if (size > 0) {
                    if (size != requested.length) {
                        int index = 0;
                        for (int i = 0; i < requested.length; i++) {
                            if (!set.contains(i)) {
                                permissions[index] = requested[i];
                                index++;
                            }
                        }
                    } else {
                        return;
                    }
                }
                // Request code 1 is the only one onRequestPermissionsResult acts on.
                requestPermissions(requested, 1);
            }
        }
    }
}
