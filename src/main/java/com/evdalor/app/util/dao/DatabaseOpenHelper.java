/*
 * Opens the greenDAO database and, when the schema version changes, migrates the shop-car and
 * logistics-history tables with MigrationHelper. This replaces the DevOpenHelper upgrade, which
 * drops and recreates every table.
 */
package com.evdalor.app.util.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.belroria.greendao.gen.DaoMaster;
import com.belroria.greendao.gen.LogisticsHistoryBeanDao;
import com.belroria.greendao.gen.ShopCarBeanDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

public class DatabaseOpenHelper extends DaoMaster.DevOpenHelper {

    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == newVersion) {
            Log.e("onUpgrade", "数据库是最新版本,无需升级");
        } else {
            Log.e("onUpgrade", "数据库从版本" + oldVersion + "升级到版本" + newVersion);
            // MigrationHelper rebuilds the two listed tables to the new schema and carries their
            // rows across; only these two DAOs are passed.
            MigrationHelper.migrate(db, ShopCarBeanDao.class, LogisticsHistoryBeanDao.class);
        }
    }
}
