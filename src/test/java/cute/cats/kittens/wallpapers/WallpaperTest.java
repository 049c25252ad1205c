package cute.cats.kittens.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import cute.cats.kittens.wallpapers.activity.SetWallpaperActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class WallpaperTest extends AppTest {

    static final String IMAGE = "http://localhost:8089/img/c3.png";

    static SetWallpaperActivity open(String image) throws Exception {
        Intent intent = new Intent().putExtra("id", 3L).putExtra("image", image).putExtra("thumb", image).putExtra("titleCategory", "Latest");
        SetWallpaperActivity wallpaper = Robolectric.buildActivity(SetWallpaperActivity.class, intent).setup().get();
        await(() -> wallpaper.flipper.getDisplayedChild() != 0);
        return wallpaper;
    }

    static int iconOf(SetWallpaperActivity wallpaper) {
        return shadowOf(wallpaper.favoriteButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheImageScalesItAndGoesBack() throws Exception {
        SetWallpaperActivity wallpaper = open(IMAGE);
        assertEquals(1, wallpaper.flipper.getDisplayedChild());
        wallpaper.findViewById(R.id.ib_scale).performClick();
        assertEquals(ImageView.ScaleType.FIT_CENTER, wallpaper.imageView.getScaleType());
        wallpaper.findViewById(R.id.ib_scale).performClick();
        assertEquals(ImageView.ScaleType.CENTER_CROP, wallpaper.imageView.getScaleType());
        wallpaper.findViewById(R.id.ib_back).performClick();
        assertTrue(wallpaper.isFinishing());
        assertTrue(Robolectric.buildActivity(SetWallpaperActivity.class).setup().get().isFinishing());
    }

    @Test
    public void retryReloadsTheImage() throws Exception {
        stopServer();
        SetWallpaperActivity wallpaper = open(IMAGE + "?not-cached");
        assertEquals(2, wallpaper.flipper.getDisplayedChild());
        startServer();
        wallpaper.findViewById(R.id.retry_btn).performClick();
        await(() -> wallpaper.flipper.getDisplayedChild() == 1);
    }

    @Test
    public void heartAddsAndRemovesTheFavorite() throws Exception {
        SetWallpaperActivity wallpaper = open(IMAGE);
        wallpaper.favoriteButton.performClick();
        assertEquals(1, wallpaper.repository.countByImage(IMAGE));
        assertEquals(R.drawable.ic_heart, iconOf(wallpaper));
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        wallpaper.favoriteButton.performClick();
        assertEquals(0, wallpaper.repository.countByImage(IMAGE));
        assertEquals(R.drawable.ic_heart_outline, iconOf(wallpaper));
    }

    static void awaitShare(SetWallpaperActivity wallpaper) throws Exception {
        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = nextStarted()) != null);
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(1, shadowOf(wallpaper.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void shareSavesAndOffersTheImage() throws Exception {
        SetWallpaperActivity wallpaper = open(IMAGE);
        wallpaper.findViewById(R.id.bt_share).performClick();
        awaitShare(wallpaper);
    }

    @Test
    public void belowApi30ShareAsksForTheStoragePermission() throws Exception {
        SetWallpaperActivity wallpaper = open(IMAGE);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            wallpaper.findViewById(R.id.bt_share).performClick();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(wallpaper).getLastRequestedPermission().requestedPermissions[0]);
            nextStarted();
            String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            wallpaper.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
            AlertDialog denied = ShadowAlertDialog.getLatestAlertDialog();
            denied.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertFalse(denied.isShowing());
            shadowOf(wallpaper.getApplication()).grantPermissions(asked);
            wallpaper.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
            awaitShare(wallpaper);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void downloadSavesWhileTheWaitDialogShows() throws Exception {
        SetWallpaperActivity wallpaper = open(IMAGE);
        wallpaper.findViewById(R.id.bt_download).performClick();
        assertTrue(wallpaper.progressDialog.isShowing());
        await(() -> !wallpaper.progressDialog.isShowing());
        assertEquals("Saved to Pictures", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(wallpaper.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void reportEmailsTheCheckedReason() throws Exception {
        SetWallpaperActivity wallpaper = open(IMAGE);
        wallpaper.findViewById(R.id.bt_report).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        assertFalse(report.findViewById(R.id.bt_report).isEnabled());
        report.findViewById(R.id.bt_report_cancel).performClick();
        assertFalse(report.isShowing());
        wallpaper.findViewById(R.id.bt_report).performClick();
        ((RadioButton) ((ViewGroup) report.findViewById(R.id.rg_image_violation)).getChildAt(1)).setChecked(true);
        report.findViewById(R.id.bt_report).performClick();
        Intent email = nextStarted();
        assertEquals("apkstudio.dev@gmail.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Report this image id (/c3.png) Category : Latest\nReason : Offensive content", email.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(report.isShowing());
        shadowOf(wallpaper.getApplication()).checkActivities(true);
        wallpaper.findViewById(R.id.bt_report).performClick();
        ((RadioButton) ((ViewGroup) report.findViewById(R.id.rg_image_violation)).getChildAt(1)).setChecked(true);
        report.findViewById(R.id.bt_report).performClick();
        assertFalse(report.isShowing());
    }
}
