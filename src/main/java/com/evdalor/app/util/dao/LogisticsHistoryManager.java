/*
 * Wraps the logistics-history DAO from DaoManager's shared session with insert, update, delete,
 * clear and load-all calls. insert reports success through the returned row id. update and clear
 * catch any exception and return false, while delete and loadAll let exceptions propagate.
 */
package com.evdalor.app.util.dao;

import com.belroria.greendao.gen.LogisticsHistoryBeanDao;
import com.evdalor.app.model.entity.greendao.LogisticsHistoryBean;

import java.util.List;

public class LogisticsHistoryManager {

    private static LogisticsHistoryManager instance;

    private final DaoManager daoManager;

    /**
     * Creation is lazy and takes no lock; the public constructor also allows separate instances,
     * all of which use the same DaoManager session.
     */
    public static LogisticsHistoryManager getInstance() {
        if (instance == null) {
            instance = new LogisticsHistoryManager();
        }
        return instance;
    }

    public LogisticsHistoryManager() {
        daoManager = DaoManager.getInstance();
    }

    public boolean insert(LogisticsHistoryBean bean) {
        // greenDAO insert returns the new row id, and a result of -1 is treated as failure.
        return getDao().insert(bean) != -1;
    }

    public boolean update(LogisticsHistoryBean bean) {
        try {
            getDao().update(bean);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean clear() {
        try {
            getDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void delete(LogisticsHistoryBean bean) {
        getDao().delete(bean);
    }

    public List<LogisticsHistoryBean> loadAll() {
        return getDao().loadAll();
    }

    public LogisticsHistoryBeanDao getDao() {
        // The DAO is fetched from the shared session on each call rather than kept in a field.
        return daoManager.getDaoSession().getLogisticsHistoryBeanDao();
    }
}
