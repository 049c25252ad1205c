/*
 * Reads the favorites through the application's shared DaoSession, and get binds a new store to
 * that session on each call. countByImage returns how many rows have exactly that image URL, so 0
 * means the wallpaper is not stored.
 */
package data;

import android.content.Context;

import cute.cats.kittens.wallpapers.local.App;
import cute.cats.kittens.wallpapers.model.DaoSession;
import cute.cats.kittens.wallpapers.model.WallpDao;

/**
 * The favorite wallpapers, keyed by image URL.
 */
public class FavoritesStore {

    public DaoSession session;

    public static FavoritesStore get(Context context) {
        FavoritesStore store = new FavoritesStore();
        store.session = ((App) context.getApplicationContext()).daoSession;
        return store;
    }

    public long countByImage(String image) {
        return session.getWallpDao().queryBuilder().where(WallpDao.Properties.Image.eq(image)).count();
    }
}
