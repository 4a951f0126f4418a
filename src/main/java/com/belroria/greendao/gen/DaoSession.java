/*
 * Builds one DAO for each entity from the master's config map, giving each DAO its own identity
 * scope. It then registers each DAO against its entity class, so the base session's class-based
 * calls can reach it. The getters expose the same two DAO instances for the whole life of the
 * session.
 */
package com.belroria.greendao.gen;

import com.evdalor.app.model.entity.greendao.LogisticsHistoryBean;
import com.evdalor.app.model.entity.greendao.ShopCarBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session that creates and registers the DAOs of this schema.
 */
public class DaoSession extends AbstractDaoSession {

    private final LogisticsHistoryBeanDao logisticsHistoryBeanDao;
    private final ShopCarBeanDao shopCarBeanDao;

    private final DaoConfig logisticsHistoryBeanIdentityScope;
    private final DaoConfig shopCarBeanIdentityScope;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Each config is cloned before initIdentityScope, so the scope belongs to this session
        // alone and the master's map stays unchanged for later sessions; a class missing from the
        // map makes get return null and this line throw.
        logisticsHistoryBeanIdentityScope = daoConfigMap.get(LogisticsHistoryBeanDao.class).clone();
        logisticsHistoryBeanIdentityScope.initIdentityScope(type);
        shopCarBeanIdentityScope = daoConfigMap.get(ShopCarBeanDao.class).clone();
        shopCarBeanIdentityScope.initIdentityScope(type);

        // The DAOs are built only after their configs carry an identity scope of the requested
        // type.
        logisticsHistoryBeanDao = new LogisticsHistoryBeanDao(logisticsHistoryBeanIdentityScope, this);
        shopCarBeanDao = new ShopCarBeanDao(shopCarBeanIdentityScope, this);

        // Links each entity class to its DAO, so generic session calls given a
        // LogisticsHistoryBean or ShopCarBean are routed to the right DAO.
        registerDao(LogisticsHistoryBean.class, logisticsHistoryBeanDao);
        registerDao(ShopCarBean.class, shopCarBeanDao);
    }
    
    public LogisticsHistoryBeanDao getLogisticsHistoryBeanDao() {
        return logisticsHistoryBeanDao;
    }

    public ShopCarBeanDao getShopCarBeanDao() {
        return shopCarBeanDao;
    }

}
