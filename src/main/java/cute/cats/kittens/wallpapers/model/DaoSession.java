/*
 * Holds one DAO for each entity, all sharing the session's database and identity scope. The
 * constructor clones each DAO's config from the master's map, so every session gets its own
 * identity cache. It then registers each DAO under its entity class, so the base session's generic
 * calls can find it. Callers reach the DAOs through the three getters.
 */
package cute.cats.kittens.wallpapers.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity over one database connection.
 */
public class DaoSession extends AbstractDaoSession {

    private final WallpDao wallpDao;
    private final AppConfigDao appConfigDao;
    private final CategoryDao categoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        wallpDao = new WallpDao(config(daoConfigMap, WallpDao.class, type), this);
        appConfigDao = new AppConfigDao(config(daoConfigMap, AppConfigDao.class, type), this);
        categoryDao = new CategoryDao(config(daoConfigMap, CategoryDao.class, type), this);
        registerDao(Wallp.class, wallpDao);
        registerDao(AppConfig.class, appConfigDao);
        registerDao(Category.class, categoryDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap, Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // The clone keeps initIdentityScope from changing the shared config in the master's map; a
        // DAO class missing from the map makes get return null and throws here.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public WallpDao getWallpDao() {
        return wallpDao;
    }

    public AppConfigDao getAppConfigDao() {
        return appConfigDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }
}
