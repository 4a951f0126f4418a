/*
 * Clears the saved login preferences and replaces the in-memory Login singleton's data with a new,
 * empty DATABean.
 */
package com.evdalor.app.view.activity;

import com.evdalor.app.model.entity.Login;
import com.evdalor.app.util.cache.DataCache;

/**
 * 退出登录：清除缓存的用户
 */
public class LogoutHelper {

    public static void logout() {
        DataCache.clear(Login.sharedPreferences);
        Login.getInstance().setDATA(new Login.DATABean());
    }
}
