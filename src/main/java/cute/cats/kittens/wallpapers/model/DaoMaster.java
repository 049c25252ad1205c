/*
 * The greenDAO entry point for schema version 1. It registers the three DAO classes on a database
 * and makes sessions from their configs. OpenHelper creates every table the first time the
 * database file is opened. App opens the file with OpenHelper and calls newSession once. A new
 * entity must be added here in createAllTables and in the constructor, and in DaoSession as well.
 */
package cute.cats.kittens.wallpapers.model;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry point of the database: creates the tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        WallpDao.createTable(db, ifNotExists);
        AppConfigDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(WallpDao.class);
        registerDaoClass(AppConfigDao.class);
        registerDaoClass(CategoryDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so two loads of the same row in one session
        // return the same object.
        return newSession(IdentityScopeType.Session);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates all tables when the database file is new. */
    public static class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because onCreate runs only for a new file, where no table exists yet.
            createAllTables(db, false);
        }
    }
}
