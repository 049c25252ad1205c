/*
 * A greenDAO mapping between AppConfig and APP_CONFIG: column 0 is the _id key and column 1 the
 * NOT NULL version. bindValues writes an entity into a statement, and readKey and readEntity read
 * it back from a cursor. updateKeyAfterInsert stores the new row id on the entity, so an inserted
 * AppConfig carries its key afterwards.
 */
package cute.cats.kittens.wallpapers.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps the AppConfig entity to the single row of the "APP_CONFIG" table.
 */
public class AppConfigDao extends AbstractDao<AppConfig, Long> {

    public static final String TABLENAME = "APP_CONFIG";

    /**
     * Property ordinals must follow the table's column order, because the cursor offsets read
     * below use that same order.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Version = new Property(1, int.class, "version", false, "VERSION");
    }

    public AppConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id the SQLite rowid, so a row inserted with a null id gets
        // one assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_CONFIG\" (\"_id\" INTEGER PRIMARY KEY ,\"VERSION\" INTEGER NOT NULL );");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppConfig entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppConfig entity) {
        // Clearing first means a null id leaves parameter 1 unbound, which is NULL, rather than
        // keeping a value from an entity bound earlier on the same statement.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        // The version is a primitive, so it is always bound, as its NOT NULL column needs.
        stmt.bindLong(2, entity.getVersion());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; a NULL key reads as a
        // null id.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AppConfig readEntity(Cursor cursor, int offset) {
        return new AppConfig(readKey(cursor, offset), cursor.getInt(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, AppConfig entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setVersion(cursor.getInt(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(AppConfig entity, long rowId) {
        // Writing the rowid back lets later updates and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppConfig entity) {
        // Accepts a null entity and returns null, while hasKey needs a non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AppConfig entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
