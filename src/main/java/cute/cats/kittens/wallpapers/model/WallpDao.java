/*
 * Maps Wallp objects to rows of the Wallpaper SQLite table for greenDAO, which calls these hooks
 * when it saves, loads and keys entities. The schema, the bindings and the cursor reads all share
 * one layout: id, image, thumb and is_last at column positions 0 to 3 and at statement parameters
 * 1 to 4. createTable and dropTable are static and run raw SQL without a DAO instance. On insert,
 * the bound statement runs and the new row id comes back through updateKeyAfterInsert. Reads go
 * through readKey and readEntity at a cursor offset.
 */
package cute.cats.kittens.wallpapers.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class WallpDao extends AbstractDao<Wallp, Long> {

    public static final String TABLENAME = "Wallpaper";

    /**
     * Properties of entity Wallp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in a row, which readEntity adds to its
         * cursor offset; the true flag marks the primary key, stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Image = new Property(1, String.class, "image", false, "image");
        public final static Property Thumb = new Property(2, String.class, "thumb", false, "thumb");
        /**
         * Held as a Java boolean but stored in the is_last integer column as 1 or 0.
         */
        public final static Property IsLast = new Property(3, boolean.class, "isLast", false, "is_last");
    }


    public WallpDao(DaoConfig config) {
        super(config, null);
    }

    public WallpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "Wallpaper"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite choose _id when id is left unbound, and is_last is NOT NULL,
        // which bindValues meets by always binding 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"Wallpaper\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"image\" TEXT," + // 1: image
                "\"thumb\" TEXT," + // 2: thumb
                "\"is_last\" INTEGER NOT NULL );"); // 3: isLast
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Wallpaper\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, Wallp entity) {
        // The statement is reused, so clearing first makes a skipped null field go in as NULL
        // rather than as the previous entity's value.
        stmt.clearBindings();
 
        // Parameters are 1-based, so the property at position n binds to parameter n + 1; a null
        // id stays NULL and SQLite assigns the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(3, thumb);
        }
        // For example, true binds 1L, and readEntity turns any nonzero value back into true.
        stmt.bindLong(4, entity.getIsLast() ? 1L: 0L);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Wallp entity) {
        // Same binding as the SQLiteStatement version, for greenDAO's statement wrapper; both must
        // stay in step with the column order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(3, thumb);
        }
        stmt.bindLong(4, entity.getIsLast() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is this entity's first column at offset; a NULL there gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Wallp readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its position, so with offset 4 the image comes from
        // cursor column 5; NULL text stays null.
        Wallp entity = new Wallp(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // image
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // thumb
            cursor.getShort(offset + 3) != 0 // isLast
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Wallp entity, int offset) {
        // Refills an existing entity in place using the same column layout as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setThumb(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsLast(cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Wallp entity, long rowId) {
        // Writing the SQLite row id into the entity lets later updates and deletes of the same
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Wallp entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Wallp entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null; an entity with no
        // id yet reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
