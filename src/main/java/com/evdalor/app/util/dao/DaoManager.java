/*
 * Holds the app's single greenDAO session. On the first getInstance it opens or creates the
 * writable "greendao" database through DatabaseOpenHelper. It then builds a DaoMaster and a
 * DaoSession that every later caller shares. MyApplication.appContext must be set before that
 * first call.
 */
package com.evdalor.app.util.dao;

import com.belroria.greendao.gen.DaoMaster;
import com.belroria.greendao.gen.DaoSession;
import com.evdalor.app.application.MyApplication;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库缓存管理类
 */
public class DaoManager {
    private static DaoManager instance;
    private DaoSession daoSession;
    private DaoMaster daoMaster;

    /**
     * The second null check inside the lock keeps two threads that both saw null from each
     * building a manager.
     */
    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    private DaoManager() {
        if (instance == null) {
            DaoMaster.DevOpenHelper devOpenHelper = new DatabaseOpenHelper(MyApplication.appContext, "greendao", null);
            // Opening the writable database creates the tables or runs
            // DatabaseOpenHelper.onUpgrade when the stored schema version is older.
            Database db = devOpenHelper.getWritableDb();
            daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
