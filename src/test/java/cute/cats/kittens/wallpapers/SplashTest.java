package cute.cats.kittens.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cute.cats.kittens.wallpapers.activity.MainActivity;
import cute.cats.kittens.wallpapers.activity.SplashActivity;
import cute.cats.kittens.wallpapers.local.App;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app's start as its host runs it; the README's start command saves each screen under target/. */
public class SplashTest extends AppTest {

    static Intent launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).putExtra("rate", "some.app");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        screenshot(splash, "splash");
        await(splash::isFinishing);
        Intent main = started(MainActivity.class);
        assertEquals("some.app", main.getStringExtra("rate"));
        return main;
    }

    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void startsFromTheLauncherIntoMain() throws Exception {
        Intent intent = launch();
        assertEquals(1, App.instance.daoSession.getAppConfigDao().load(1L).getVersion());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView grid = (RecyclerView) main.viewPager.getChildAt(0);
        await(() -> grid.getAdapter() != null && ((ImageView) item(grid, 2, 2)).getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screenshot(main, "main");
    }

    @Test
    public void opensMainWithTheServerDown() throws Exception {
        stopServer();
        launch();
        assertNull(App.instance.daoSession.getAppConfigDao().load(1L));
    }
}
