package com.evdalor.app.util.dao;

import com.belroria.greendao.gen.LogisticsHistoryBeanDao;
import com.evdalor.app.model.entity.greendao.LogisticsHistoryBean;

import java.util.List;

public class LogisticsHistoryManager {

    private static LogisticsHistoryManager instance;

    private final DaoManager daoManager;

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
        return getDao().b(bean) != -1;
    }

    public boolean update(LogisticsHistoryBean bean) {
        try {
            getDao().c(bean);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean clear() {
        try {
            getDao().e();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public List<LogisticsHistoryBean> loadAll() {
        return getDao().d();
    }

    public LogisticsHistoryBeanDao getDao() {
        return daoManager.getDaoSession().getLogisticsHistoryBeanDao();
    }
}
