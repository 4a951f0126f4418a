package com.belroria.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.a.b.d;

/**
 * Master of DAO (schema version 9): knows all DAOs.
 */
public class DaoMaster extends org.greenrobot.a.b_2 {
    public static final int SCHEMA_VERSION = 9;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.a.a.a_2 db, boolean ifNotExists) {
        LogisticsHistoryBeanDao.createTable(db, ifNotExists);
        ShopCarBeanDao.createTable(db, ifNotExists);
    }
    
    /** Opens the database and creates all tables when it is first created. */
    public static abstract class OpenHelper extends org.greenrobot.a.a.b_2 {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void a(org.greenrobot.a.a.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    public DaoMaster(org.greenrobot.a.a.a_2 db) {
        super(db, SCHEMA_VERSION);       
        a(LogisticsHistoryBeanDao.class);
        a(ShopCarBeanDao.class);
    }
    
    public DaoSession newSession() {
        return new DaoSession(a, d.Session, c);
    }
	
}
