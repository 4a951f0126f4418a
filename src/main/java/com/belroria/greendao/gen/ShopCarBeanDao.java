/*
 * Maps ShopCarBean objects to a fourteen-column table. It holds an autoincrement _id key, eleven
 * nullable text columns, and two NOT NULL integer columns for order_detail_num and selectState.
 * The Properties ordinals 0–13 match the CREATE TABLE order, the 1-based statement slots (ordinal
 * + 1) and the cursor positions (offset + ordinal). Adding, removing or moving a field means
 * changing all four places together. The base DAO calls bindValues on insert and update,
 * readEntity when loading rows, and updateKeyAfterInsert to write the generated id back into the
 * entity.
 */
package com.belroria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evdalor.app.model.entity.greendao.ShopCarBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "SHOP_CAR_BEAN". */
public class ShopCarBeanDao extends AbstractDao<ShopCarBean, Long> {

    public static final String TABLENAME = "SHOP_CAR_BEAN";

    /** Properties of entity ShopCarBean.*/
    public static class Properties {
        /**
         * Only Id is marked as primary key; every other property is a plain column named by its
         * last argument.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ct_id = new Property(1, String.class, "ct_id", false, "CT_ID");
        public final static Property ImgUrl = new Property(2, String.class, "imgUrl", false, "IMG_URL");
        public final static Property C_id = new Property(3, String.class, "c_id", false, "C_ID");
        public final static Property GoodTitle = new Property(4, String.class, "goodTitle", false, "GOOD_TITLE");
        public final static Property C_spec_id = new Property(5, String.class, "c_spec_id", false, "C_SPEC_ID");
        public final static Property C_detail_name = new Property(6, String.class, "c_detail_name", false, "C_DETAIL_NAME");
        public final static Property C_spec_detail_id = new Property(7, String.class, "c_spec_detail_id", false, "C_SPEC_DETAIL_ID");
        public final static Property Order_detail_price = new Property(8, String.class, "order_detail_price", false, "ORDER_DETAIL_PRICE");
        /**
         * A primitive int, so the column is NOT NULL, the value is bound on every write and it is
         * read without an isNull check.
         */
        public final static Property Order_detail_num = new Property(9, int.class, "order_detail_num", false, "ORDER_DETAIL_NUM");
        public final static Property Order_detail_spec_data = new Property(10, String.class, "order_detail_spec_data", false, "ORDER_DETAIL_SPEC_DATA");
        public final static Property C_total = new Property(11, String.class, "c_total", false, "C_TOTAL");
        public final static Property UserId = new Property(12, String.class, "userId", false, "USER_ID");
        /**
         * A primitive boolean, stored as INTEGER 1 or 0; bindValues and readEntity do the
         * conversion.
         */
        public final static Property SelectState = new Property(13, boolean.class, "selectState", false, "SELECT_STATE");
    }


    public ShopCarBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this becomes CREATE TABLE IF NOT EXISTS, so a second call against
        // an existing table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the two columns backed by primitives carry NOT NULL; every other column accepts
        // NULL, matching the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_CAR_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CT_ID\" TEXT," + // 1: ct_id
                "\"IMG_URL\" TEXT," + // 2: imgUrl
                "\"C_ID\" TEXT," + // 3: c_id
                "\"GOOD_TITLE\" TEXT," + // 4: goodTitle
                "\"C_SPEC_ID\" TEXT," + // 5: c_spec_id
                "\"C_DETAIL_NAME\" TEXT," + // 6: c_detail_name
                "\"C_SPEC_DETAIL_ID\" TEXT," + // 7: c_spec_detail_id
                "\"ORDER_DETAIL_PRICE\" TEXT," + // 8: order_detail_price
                "\"ORDER_DETAIL_NUM\" INTEGER NOT NULL ," + // 9: order_detail_num
                "\"ORDER_DETAIL_SPEC_DATA\" TEXT," + // 10: order_detail_spec_data
                "\"C_TOTAL\" TEXT," + // 11: c_total
                "\"USER_ID\" TEXT," + // 12: userId
                "\"SELECT_STATE\" INTEGER NOT NULL );"); // 13: selectState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_CAR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopCarBean entity) {
        // Clearing first matters because nullable fields that are null are skipped; on a reused
        // statement those slots would otherwise keep the previous entity's values instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id lets SQLite assign the next autoincrement key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each nullable text field follows this pattern: bind when present, otherwise leave the
        // cleared slot so the column is stored as NULL.
        String ct_id = entity.getCt_id();
        if (ct_id != null) {
            stmt.bindString(2, ct_id);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(3, imgUrl);
        }
 
        String c_id = entity.getC_id();
        if (c_id != null) {
            stmt.bindString(4, c_id);
        }
 
        String goodTitle = entity.getGoodTitle();
        if (goodTitle != null) {
            stmt.bindString(5, goodTitle);
        }
 
        String c_spec_id = entity.getC_spec_id();
        if (c_spec_id != null) {
            stmt.bindString(6, c_spec_id);
        }
 
        String c_detail_name = entity.getC_detail_name();
        if (c_detail_name != null) {
            stmt.bindString(7, c_detail_name);
        }
 
        String c_spec_detail_id = entity.getC_spec_detail_id();
        if (c_spec_detail_id != null) {
            stmt.bindString(8, c_spec_detail_id);
        }
 
        String order_detail_price = entity.getOrder_detail_price();
        if (order_detail_price != null) {
            stmt.bindString(9, order_detail_price);
        }
        // A primitive int cannot be null, so it is bound every time; bindLong widens it, e.g. a
        // count of 3 is stored as INTEGER 3 in slot 10.
        stmt.bindLong(10, entity.getOrder_detail_num());
 
        String order_detail_spec_data = entity.getOrder_detail_spec_data();
        if (order_detail_spec_data != null) {
            stmt.bindString(11, order_detail_spec_data);
        }
 
        String c_total = entity.getC_total();
        if (c_total != null) {
            stmt.bindString(12, c_total);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(13, userId);
        }
        // The boolean becomes 1L or 0L, e.g. a selected item is written as SELECT_STATE = 1;
        // binding it on every write keeps the NOT NULL column filled.
        stmt.bindLong(14, entity.getSelectState() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopCarBean entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; both must put
        // each field in the same slot, or rows written through one path would read back wrongly.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ct_id = entity.getCt_id();
        if (ct_id != null) {
            stmt.bindString(2, ct_id);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(3, imgUrl);
        }
 
        String c_id = entity.getC_id();
        if (c_id != null) {
            stmt.bindString(4, c_id);
        }
 
        String goodTitle = entity.getGoodTitle();
        if (goodTitle != null) {
            stmt.bindString(5, goodTitle);
        }
 
        String c_spec_id = entity.getC_spec_id();
        if (c_spec_id != null) {
            stmt.bindString(6, c_spec_id);
        }
 
        String c_detail_name = entity.getC_detail_name();
        if (c_detail_name != null) {
            stmt.bindString(7, c_detail_name);
        }
 
        String c_spec_detail_id = entity.getC_spec_detail_id();
        if (c_spec_detail_id != null) {
            stmt.bindString(8, c_spec_detail_id);
        }
 
        String order_detail_price = entity.getOrder_detail_price();
        if (order_detail_price != null) {
            stmt.bindString(9, order_detail_price);
        }
        // Slots 10 and 14 are again bound on every write, since both values come from primitives.
        stmt.bindLong(10, entity.getOrder_detail_num());
 
        String order_detail_spec_data = entity.getOrder_detail_spec_data();
        if (order_detail_spec_data != null) {
            stmt.bindString(11, order_detail_spec_data);
        }
 
        String c_total = entity.getC_total();
        if (c_total != null) {
            stmt.bindString(12, c_total);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(13, userId);
        }
        stmt.bindLong(14, entity.getSelectState() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset, so the same reader works when this entity's columns begin
        // partway into a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ShopCarBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the Properties
        // ordinals. Nullable columns map SQL NULL to Java null. Positions offset + 9 and offset +
        // 13 are read without an isNull check because their columns are NOT NULL. For selectState,
        // any nonzero value reads as true, so the 1 or 0 written by bindValues comes back
        // unchanged.
        ShopCarBean entity = new ShopCarBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ct_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imgUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // c_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goodTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // c_spec_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // c_detail_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // c_spec_detail_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // order_detail_price
            cursor.getInt(offset + 9), // order_detail_num
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // order_detail_spec_data
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // c_total
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // userId
            cursor.getShort(offset + 13) != 0 // selectState
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ShopCarBean entity, int offset) {
        // Refreshes an existing object in place, with the same column positions and null handling
        // as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCt_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setC_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoodTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setC_spec_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setC_detail_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setC_spec_detail_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrder_detail_price(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // No isNull check here, since ORDER_DETAIL_NUM is NOT NULL and the setter takes a
        // primitive int.
        entity.setOrder_detail_num(cursor.getInt(offset + 9));
        entity.setOrder_detail_spec_data(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setC_total(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUserId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // getShort(...) != 0 turns the stored 1 or 0 back into true or false.
        entity.setSelectState(cursor.getShort(offset + 13) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ShopCarBean entity, long rowId) {
        // If the insert returns row id 42, the entity's id becomes 42 and 42 is returned as its
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ShopCarBean entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShopCarBean entity) {
        // An entity counts as stored only once its id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base DAO update and refresh ShopCarBean entities in place.
        return true;
    }
    
}
