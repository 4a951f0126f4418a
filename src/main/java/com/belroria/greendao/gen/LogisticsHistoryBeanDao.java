package com.belroria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evdalor.app.model.entity.greendao.LogisticsHistoryBean;

import org.greenrobot.a.a.c_2;
import org.greenrobot.a.g;

/** DAO for table "LOGISTICS_HISTORY_BEAN". */
public class LogisticsHistoryBeanDao extends org.greenrobot.a.a_2<LogisticsHistoryBean, Long> {

    public static final String TABLENAME = "LOGISTICS_HISTORY_BEAN";

    /** Properties of entity LogisticsHistoryBean.*/
    public static class Properties {
        public final static g id = new g(0, Long.class, "id", true, "_id");
        public final static g name = new g(1, String.class, "name", false, "NAME");
        public final static g mun = new g(2, String.class, "mun", false, "MUN");
        public final static g code = new g(3, String.class, "code", false, "CODE");
        public final static g text = new g(4, String.class, "text", false, "TEXT");
        public final static g text2 = new g(5, String.class, "text2", false, "TEXT2");
    }


    public LogisticsHistoryBeanDao(org.greenrobot.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.a.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.a("CREATE TABLE " + constraint + "\"LOGISTICS_HISTORY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"MUN\" TEXT," + // 2: mun
                "\"CODE\" TEXT," + // 3: code
                "\"TEXT\" TEXT," + // 4: text
                "\"TEXT2\" TEXT);"); // 5: text2
    }

    @Override
    protected final void a(c_2 stmt, LogisticsHistoryBean entity) {
        stmt.c();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.a(2, name);
        }
 
        String mun = entity.getMun();
        if (mun != null) {
            stmt.a(3, mun);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.a(4, code);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.a(5, text);
        }
 
        String text2 = entity.getText2();
        if (text2 != null) {
            stmt.a(6, text2);
        }
    }

    @Override
    protected final void a(SQLiteStatement stmt, LogisticsHistoryBean entity) {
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
    public Long c(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LogisticsHistoryBean d(Cursor cursor, int offset) {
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
    protected final Long a(LogisticsHistoryBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long a(LogisticsHistoryBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
}
