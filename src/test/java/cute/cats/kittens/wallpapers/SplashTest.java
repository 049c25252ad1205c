package cute.cats.kittens.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cute.cats.kittens.wallpapers.activity.MainActivity;
import cute.cats.kittens.wallpapers.activity.SplashActivity;
import cute.cats.kittens.wallpapers.local.App;
import cute.cats.kittens.wallpapers.model.Wallp;
import cute.cats.kittens.wallpapers.model.WallpDao;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends AppTest {

    SplashActivity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("rate", "some.app");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        await(splash::isFinishing);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("some.app", main.getStringExtra("rate"));
        return splash;
    }

    @Test
    public void storesTheStartupConfigAndOpensMain() throws Exception {
        assertEquals(1, ((App) launch().getApplication()).daoSession.getAppConfigDao().load(1L).getVersion());
    }

    @Test
    public void opensMainWithTheServerDown() throws Exception {
        stopServer();
        assertNull(((App) launch().getApplication()).daoSession.getAppConfigDao().load(1L));
    }

    @Test
    public void favoriteIsWrittenAndReadBack() {
        WallpDao dao = App.instance.daoSession.getWallpDao();
        Wallp wallp = new Wallp(null, "http://x/img/c1.png", null, true);
        dao.insert(wallp);
        assertNotNull(wallp.getId());
        dao.detach(wallp);
        Wallp back = dao.load(wallp.getId());
        assertEquals("http://x/img/c1.png", back.getImage());
        assertNull(back.getThumb());
        assertTrue(back.getIsLast());
    }
}
