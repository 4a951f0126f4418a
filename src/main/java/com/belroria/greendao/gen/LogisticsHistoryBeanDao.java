/*
 * Maps LogisticsHistoryBean objects to rows of a table with an autoincrement _id key and five
 * nullable text columns. The Properties ordinals 0–5 set the column order used by createTable, by
 * the 1-based statement bindings (ordinal + 1) and by the cursor reads (offset + ordinal). All
 * three must change together. The base DAO calls bindValues to fill insert and update statements,
 * readEntity to build or refresh objects from rows, and updateKeyAfterInsert to copy the new row
 * id back.
 */
package com.belroria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evdalor.app.model.entity.greendao.LogisticsHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "LOGISTICS_HISTORY_BEAN". */
public class LogisticsHistoryBeanDao extends AbstractDao<LogisticsHistoryBean, Long> {

    public static final String TABLENAME = "LOGISTICS_HISTORY_BEAN";

    /** Properties of entity LogisticsHistoryBean.*/
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; Id is
         * the only primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Mun = new Property(2, String.class, "mun", false, "MUN");
        public final static Property Code = new Property(3, String.class, "code", false, "CODE");
        public final static Property Text = new Property(4, String.class, "text", false, "TEXT");
        public final static Property Text2 = new Property(5, String.class, "text2", false, "TEXT2");
    }


    public LogisticsHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOGISTICS_HISTORY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"MUN\" TEXT," + // 2: mun
                "\"CODE\" TEXT," + // 3: code
                "\"TEXT\" TEXT," + // 4: text
                "\"TEXT2\" TEXT);"); // 5: text2
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGISTICS_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LogisticsHistoryBean entity) {
        // Clearing comes first because a null field skips its bind; on a reused statement, that
        // slot would otherwise keep the last entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite assigns the next autoincrement key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            // Slot 2 is ordinal 1 plus one; every later field follows the same offset, up to text2
            // in slot 6.
            stmt.bindString(2, name);
        }
 
        String mun = entity.getMun();
        if (mun != null) {
            stmt.bindString(3, mun);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
 
        String text2 = entity.getText2();
        if (text2 != null) {
            stmt.bindString(6, text2);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LogisticsHistoryBean entity) {
        // Binds the same six slots as the DatabaseStatement overload, for Android's own statement
        // type; the two overloads must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String mun = entity.getMun();
        if (mun != null) {
            stmt.bindString(3, mun);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
 
        String text2 = entity.getText2();
        if (text2 != null) {
            stmt.bindString(6, text2);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reading at offset rather than at zero lets the same code work when this entity's columns
        // start partway into a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LogisticsHistoryBean readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL becomes Java null instead of
        // whatever getLong or getString would return for it.
        LogisticsHistoryBean entity = new LogisticsHistoryBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mun
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // text
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // text2
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LogisticsHistoryBean entity, int offset) {
        // Refreshes an existing object in place, reading the same positions as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMun(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setText2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LogisticsHistoryBean entity, long rowId) {
        // Writes the database's new row id into the entity, so hasKey becomes true and later
        // updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LogisticsHistoryBean entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LogisticsHistoryBean entity) {
        // An entity counts as stored only when its id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base DAO update and refresh entities of this type in place.
        return true;
    }
    
}
