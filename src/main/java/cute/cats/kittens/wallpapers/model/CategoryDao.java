/*
 * A greenDAO mapping between Category and CATEGORY, with the columns _id, TITLE and URL in that
 * order. bindValues writes an entity into an insert or update statement. readEntity fills one from
 * a cursor, starting at a given offset. updateKeyAfterInsert puts the generated row id back on the
 * entity. SessionProvider.searchCategories queries the table through Properties.Title.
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
 * Maps the cached search categories to rows of the "CATEGORY" table.
 */
public class CategoryDao extends AbstractDao<Category, Long> {

    public static final String TABLENAME = "CATEGORY";

    /**
     * Ordinals 0 to 2 must match the CREATE TABLE order, since the bind indexes and the cursor
     * offsets below follow it.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
    }

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows, and a null id on insert
        // gets a new one.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TITLE\" TEXT,\"URL\" TEXT);");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Category entity) {
        // Cleared first so that any field left null is stored as NULL and not as a value bound
        // earlier on the same statement.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        // Null fields are skipped rather than bound, and after clearBindings their columns get
        // NULL.
        if (entity.getTitle() != null) {
            stmt.bindString(2, entity.getTitle());
        }
        if (entity.getUrl() != null) {
            stmt.bindString(3, entity.getUrl());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Category readEntity(Cursor cursor, int offset) {
        // Goes through the in-place overload, so both read paths share one column mapping.
        Category entity = new Category();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        entity.setId(readKey(cursor, offset));
        // TITLE and URL have no NOT NULL constraint, so each is checked: a row whose URL is NULL
        // gives getUrl() == null.
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Category entity, long rowId) {
        // rowId is SQLite's id for the inserted row; storing it lets later updates target that
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Category entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Category entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
