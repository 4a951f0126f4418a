/*
 * Checks that the greenDAO local store writes and reads back cart rows and tracking history, and
 * that a database left at the previous schema version keeps its rows when it is opened. Before
 * each test, the singletons of DaoManager and LogisticsHistoryManager are cleared through
 * reflection, so the next getInstance() call opens the database again inside the application
 * Robolectric builds for that test. The upgrade test depends on this order: it writes the old file
 * first and only then asks a manager for a session.
 */
package com.evdalor.app.util.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.belroria.greendao.gen.DaoMaster;
import com.belroria.greendao.gen.ShopCarBeanDao;
import com.evdalor.app.model.entity.greendao.LogisticsHistoryBean;
import com.evdalor.app.model.entity.greendao.ShopCarBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    @Before
    public void freshAppStart() throws Exception {
        // each test is a new process: the managers open the database of this test's app again
        for (Class<?> manager : new Class<?>[]{DaoManager.class, LogisticsHistoryManager.class}) {
            // Reflection is needed because the field is private, and setting a static field takes
            // null as its target object.
            Field instance = manager.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Test
    public void cartRowIsWrittenAndReadBackForItsUser() {
        ShopCarBeanDao dao = DaoManager.getInstance().getDaoSession().getShopCarBeanDao();
        dao.insert(new ShopCarBean(null, "31", "http://127.0.0.1/g.png", "8", "保温杯", "2", "500ml", "2,5",
                "59.00", 2, "[2,5]", "1-99", "7", true));
        dao.insert(new ShopCarBean(null, "32", null, "9", "雨伞", null, null, null, "20.00", 1, null, null, "8", false));
        // detachAll empties the session's identity scope, so the query below builds new entities
        // from the rows in SQLite rather than handing back the objects just inserted.
        dao.detachAll();

        // The first row was stored with user id "7" and the second with "8", so filtering on 7
        // leaves exactly one row, while loadAll below still sees both.
        List<ShopCarBean> rows = dao.queryBuilder().where(ShopCarBeanDao.Properties.UserId.eq(7)).list();

        assertEquals(1, rows.size());
        ShopCarBean row = rows.get(0);
        assertEquals("31", row.getCt_id());
        assertEquals("保温杯", row.getGoodTitle());
        assertEquals("500ml", row.getC_detail_name());
        assertEquals("59.00", row.getOrder_detail_price());
        assertEquals(2, row.getOrder_detail_num());
        assertTrue(row.getSelectState());
        assertEquals(2, dao.loadAll().size());
    }

    @Test
    public void trackingHistoryIsWrittenReadBackAndDeleted() {
        LogisticsHistoryManager manager = LogisticsHistoryManager.getInstance();
        // insert reports success as a boolean, and both rows must be stored for the order checks
        // that follow.
        assertTrue(manager.insert(history("YT1234567890", "圆通速递", "YTO")));
        assertTrue(manager.insert(history("SF0987654321", "顺丰速运", "SF")));

        // loadAll is expected to return rows in the order they were inserted, so index 0 is the
        // first entry and index 1 the second.
        List<LogisticsHistoryBean> history = manager.loadAll();
        assertEquals(2, history.size());
        assertEquals("YT1234567890", history.get(0).getMun());
        assertEquals("圆通速递", history.get(0).getName());
        assertEquals("SF", history.get(1).getCode());

        // Deleting the entity that loadAll returned removes that row and leaves only the second
        // entry.
        manager.delete(history.get(0));
        history = manager.loadAll();
        assertEquals(1, history.size());
        assertEquals("SF0987654321", history.get(0).getMun());

        assertTrue(manager.clear());
        assertTrue(manager.loadAll().isEmpty());
    }

    @Test
    public void rowsAreKeptWhenAnOlderSchemaIsUpgraded() {
        Context context = RuntimeEnvironment.getApplication();
        // The file name must match the one DaoManager opens, so the managers find this prepared
        // file instead of creating a new one.
        File file = context.getDatabasePath("greendao");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The old tracking table has no TEXT2 column. The old cart table has no selection state
        // column and carries an extra OLD_FLAG column.
        old.execSQL("CREATE TABLE \"LOGISTICS_HISTORY_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"NAME\" TEXT,\"MUN\" TEXT,\"CODE\" TEXT,\"TEXT\" TEXT)");
        old.execSQL("INSERT INTO LOGISTICS_HISTORY_BEAN (NAME, MUN, CODE, TEXT) VALUES ('中通快递', 'ZT555', 'ZTO', 'x')");
        old.execSQL("CREATE TABLE \"SHOP_CAR_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"CT_ID\" TEXT,"
                + "\"C_ID\" TEXT,\"GOOD_TITLE\" TEXT,\"ORDER_DETAIL_PRICE\" TEXT,\"ORDER_DETAIL_NUM\" INTEGER NOT NULL ,"
                + "\"USER_ID\" TEXT,\"OLD_FLAG\" TEXT)");
        old.execSQL("INSERT INTO SHOP_CAR_BEAN (CT_ID, C_ID, GOOD_TITLE, ORDER_DETAIL_PRICE, ORDER_DETAIL_NUM, USER_ID, OLD_FLAG)"
                + " VALUES ('41', '8', '保温杯', '59.00', 3, '7', 'gone')");
        // Setting the version one below the current schema makes the first open by a manager run
        // the upgrade path rather than a fresh create.
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        old.close();

        List<LogisticsHistoryBean> history = LogisticsHistoryManager.getInstance().loadAll();
        List<ShopCarBean> cart = DaoManager.getInstance().getDaoSession().getShopCarBeanDao().loadAll();

        assertEquals(1, history.size());
        assertEquals("ZT555", history.get(0).getMun());
        assertEquals("中通快递", history.get(0).getName());
        assertEquals("x", history.get(0).getText());
        // TEXT2 did not exist in the old table, so after the upgrade it reads back as null.
        assertNull(history.get(0).getText2());
        assertEquals(1, cart.size());
        assertEquals("保温杯", cart.get(0).getGoodTitle());
        assertEquals(3, cart.get(0).getOrder_detail_num());
        assertEquals("7", cart.get(0).getUserId());
        // The old cart row had no selection state column, so the upgraded row reads it as false.
        assertFalse(cart.get(0).getSelectState());
        // Once the upgrade is done, the raw database's version equals the current schema version.
        assertEquals(DaoMaster.SCHEMA_VERSION, ((SQLiteDatabase) DaoManager.getInstance().getDaoSession()
                .getDatabase().getRawDatabase()).getVersion());
    }

    /**
     * Builds a tracking entry with only the number, name and code set; every other field is left
     * at its default.
     */
    private static LogisticsHistoryBean history(String mun, String name, String code) {
        LogisticsHistoryBean bean = new LogisticsHistoryBean();
        bean.setMun(mun);
        bean.setName(name);
        bean.setCode(code);
        return bean;
    }
}
