/*
 * Publishes the Application in a static field and opens wallpapers.db once at startup, keeping one
 * DaoSession for all screens. ApiClient reads resources through instance, so instance can't be
 * used before onCreate runs.
 */
package cute.cats.kittens.wallpapers.local;

import android.app.Application;

import cute.cats.kittens.wallpapers.model.DaoMaster;
import cute.cats.kittens.wallpapers.model.DaoSession;

/**
 * The application: opens the database once and holds its session for every screen.
 */
public class App extends Application {

    public static App instance;
    public DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        daoSession = new DaoMaster(new DaoMaster.OpenHelper(this, "wallpapers.db").getWritableDb()).newSession();
    }
}
