// Stand-in for GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn:GreenDaoUpgradeHelper), which no registry here serves.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the rows of the given DAOs' tables into the tables of the current schema:
 * each table is copied to a temp table, dropped and created again through its DAO,
 * and the columns that both have are copied back.
 */
public final class MigrationHelper {

    /**
     * Tables that did not exist before get no temp table and are left empty. A new column missing
     * from the old table is filled with 0 when it is NOT NULL without a default, and otherwise
     * gets its default or null. Each DAO's static dropTable and createTable are called by
     * reflection, with ifExists true and ifNotExists false.
     */
    @SafeVarargs
    public static void migrate(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database database = new StandardDatabase(db);
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(database, daoClass).tablename;
            tables.add(table);
            database.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
            if (!columns(database, table).isEmpty()) {
                database.execSQL("CREATE TEMPORARY TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
            }
        }
        invoke(daoClasses, "dropTable", database, true);
        invoke(daoClasses, "createTable", database, false);
        for (String table : tables) {
            List<String[]> oldColumns = columns(database, table + "_TEMP");
            if (oldColumns.isEmpty()) {
                continue;
            }
            List<String> old = new ArrayList<>();
            for (String[] column : oldColumns) {
                old.add(column[0]);
            }
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            for (String[] column : columns(database, table)) {
                String value;
                if (old.contains(column[0])) {
                    value = "\"" + column[0] + "\"";
                } else if ("1".equals(column[1]) && column[2] == null) {
                    value = "0";
                } else {
                    continue;
                }
                into.append(into.length() == 0 ? "" : ",").append('"').append(column[0]).append('"');
                select.append(select.length() == 0 ? "" : ",").append(value);
            }
            database.execSQL("INSERT INTO \"" + table + "\" (" + into + ") SELECT " + select + " FROM \"" + table + "_TEMP\"");
            database.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    /** name, notnull ("0"/"1") and default value of each column of the table; empty when there is no such table. */
    private static List<String[]> columns(Database database, String table) {
        List<String[]> columns = new ArrayList<>();
        Cursor cursor = database.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                columns.add(new String[]{cursor.getString(1), cursor.getString(3), cursor.getString(4)});
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static void invoke(Class<? extends AbstractDao<?, ?>>[] daoClasses, String method, Database database, boolean flag) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                daoClass.getMethod(method, Database.class, boolean.class).invoke(null, database, flag);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
