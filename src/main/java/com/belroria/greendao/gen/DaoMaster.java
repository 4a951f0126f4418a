/*
 * Sets up schema version 9 for two DAO classes. createAllTables runs the CREATE TABLE statement of
 * each class, and OpenHelper calls it when the database file is first created. The DaoMaster
 * constructor registers both classes so that newSession can pass their shared config map to each
 * new DaoSession. A caller opens the database through a helper, wraps it in a DaoMaster, then asks
 * that master for sessions.
 */
package com.belroria.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 9): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The same number goes to the helper and to the base master; the helper compares it with the
     * version stored in the database file to decide whether an upgrade is due.
     */
    public static final int SCHEMA_VERSION = 9;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        LogisticsHistoryBeanDao.createTable(db, ifNotExists);
        ShopCarBeanDao.createTable(db, ifNotExists);
    }
    
    /** Opens the database and creates all tables when it is first created. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false gives a plain CREATE TABLE, which is enough because onCreate runs only for a
            // freshly created database file.
            createAllTables(db, false);
        }
    }

    /** Opens the database; DatabaseOpenHelper moves the rows over on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);       
        // Each registered class gets an entry in daoConfigMap, and DaoSession looks up its configs
        // by these classes.
        registerDaoClass(LogisticsHistoryBeanDao.class);
        registerDaoClass(ShopCarBeanDao.class);
    }
    
    public DaoSession newSession() {
        // Defaults to a per-session identity scope, so an entity loaded twice by key in one
        // session comes back as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
	
}
