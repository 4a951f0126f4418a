package com.belroria.greendao.gen;

import com.evdalor.app.model.entity.greendao.LogisticsHistoryBean;
import com.evdalor.app.model.entity.greendao.ShopCarBean;

import java.util.Map;

import org.greenrobot.a.b.d;
import org.greenrobot.a.c_2;

/**
 * Session that creates and registers the DAOs of this schema.
 */
public class DaoSession extends c_2 {

    private final LogisticsHistoryBeanDao logisticsHistoryBeanDao;
    private final ShopCarBeanDao shopCarBeanDao;

    private final org.greenrobot.a.c.a_2 logisticsHistoryBeanIdentityScope;
    private final org.greenrobot.a.c.a_2 shopCarBeanIdentityScope;

    public DaoSession(org.greenrobot.a.a.a_2 db, d type,
            Map<Class<? extends org.greenrobot.a.a_2<?, ?>>, org.greenrobot.a.c.a_2> daoConfigMap) {
        super(db);

        logisticsHistoryBeanIdentityScope = daoConfigMap.get(LogisticsHistoryBeanDao.class).a();
        logisticsHistoryBeanIdentityScope.a(type);
        shopCarBeanIdentityScope = daoConfigMap.get(ShopCarBeanDao.class).a();
        shopCarBeanIdentityScope.a(type);

        logisticsHistoryBeanDao = new LogisticsHistoryBeanDao(logisticsHistoryBeanIdentityScope, this);
        shopCarBeanDao = new ShopCarBeanDao(shopCarBeanIdentityScope, this);

        a(LogisticsHistoryBean.class, logisticsHistoryBeanDao);
        a(ShopCarBean.class, shopCarBeanDao);
    }
    
    public LogisticsHistoryBeanDao getLogisticsHistoryBeanDao() {
        return logisticsHistoryBeanDao;
    }

    public ShopCarBeanDao getShopCarBeanDao() {
        return shopCarBeanDao;
    }

}
