/*
 * Hosts four bottom-bar tabs, each tab id mapped to one fragment in fragmentMap and shown through
 * switchFragment. On start it restores the cached Login, or an empty one, into the Login
 * singleton, sets the push alias from the user id, creates an AppUpdater and asks for runtime
 * permissions. It registers with the application and EventBus in onCreate and undoes both in
 * onDestroy. The string events "barMall" and "home" switch tabs from elsewhere. A second back
 * press within two seconds finishes the activity.
 */
package com.evdalor.app.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import com.roughike.bottombar.BottomBar;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.evdalor.app.R;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.util.cache.DataCache;
import com.evdalor.app.util.PermissionUtil;
import com.evdalor.app.util.AppUpdater;
import com.evdalor.app.view.fragment.a_homePage.HomeNewFragment;
import com.evdalor.app.view.fragment.b_wealthPage.WealthFragment;
import com.evdalor.app.view.fragment.c_mallPage.MallFragmentNew;
import com.evdalor.app.view.fragment.d_mePage.MeFragment;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {
    @BindView(R.id.bottomBar)
    BottomBar bottomBar;
    /**
     * Keyed by bottom-bar tab id; filled in initView and read by the tab listener and by onEvent.
     */
    private SparseArray<Fragment> fragmentMap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.setMainActivity(this);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public boolean active = true;

    @Override
    protected void initData() {
        Login cacheLogin = null;
        // A failed read is ignored and treated like an empty cache.
        try {
            cacheLogin = (Login) DataCache.readObject(Login.sharedPreferences);
        } catch (Exception e) {
        }
        // With no cache, or a cache with no DATA, an empty DATABean is installed, so the getDATA()
        // call below does not return null.
        if (cacheLogin == null || cacheLogin.getDATA() == null) {
            cacheLogin = new Login();
            Login.DATABean dataBean = new Login.DATABean();
            cacheLogin.setDATA(dataBean);
            Login.setInstance(cacheLogin);
        } else {
            Login.setInstance(cacheLogin);
        }
        // The value is the user id as text, the same kind of alias LoginMSMActivity sets after
        // login.
        String thisAccessToken = String.valueOf(Login.getInstance().getDATA().getId());
        MiPushClient.setAlias(this, thisAccessToken, null);
        Log.i(className, "initData: " + thisAccessToken);
        new AppUpdater(this, false);
        // Request code 6 ties this request to the result forwarded in onRequestPermissionsResult;
        // on denial the callback calls PermissionUtil.showPermissionSettings.
        PermissionUtil.requestPermissions(this, 6, new String[]{Manifest.permission.RECORD_AUDIO
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.READ_PHONE_STATE
        }, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
                PermissionUtil.showPermissionSettings(MainActivity.this);
            }
        });
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarded to PermissionUtil, which received the callback in initData.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each fragment is created once here and reused every time its tab is chosen.
        fragmentMap = new SparseArray<>();
        fragmentMap.put(R.id.bar_home, new HomeNewFragment());
        fragmentMap.put(R.id.bar_wealth, new WealthFragment());
        fragmentMap.put(R.id.bar_mall, new MallFragmentNew());
        fragmentMap.put(R.id.bar_me, new MeFragment());
    }

    @Override
    protected void release() {
        super.release();
        // A tab id with no fragment gives null, which switchFragment ignores.
        bottomBar.setOnTabSelectListener(key -> switchFragment(fragmentMap.get(key)));
    }

    private void switchFragment(Fragment targetFragment) {
        if (targetFragment == null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // If the fragment is added and visible, nothing happens; if it is added but hidden, it is
        // shown; otherwise it replaces whatever is in R.id.content. Replace removes the fragment
        // already there, so going back to an earlier tab goes through replace again.
        if (targetFragment.isAdded() && targetFragment.isVisible()) {
            return;
        } else if (targetFragment.isAdded()) {
            Log.e("输出show", targetFragment.toString());
            transaction.show(targetFragment);
        } else {
            Log.e("输出", targetFragment.toString());
            transaction.replace(R.id.content, targetFragment);
        }
        // commitAllowingStateLoss lets the switch run even after state is saved, but the change
        // can then be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Subscribe
    public void onEvent(String event) {
        if (event.equals("barMall")) {
            Log.i(className, "onEvent: ");
            try {
                if (event.equals("barMall")) {
                    Fragment fragment = fragmentMap.get(R.id.bar_mall);
                    // The bar selection and the shown fragment are both updated so they stay in
                    // agreement.
                    bottomBar.selectTabAtPosition(2);
                    switchFragment(fragment);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.equals("home")) {
            Log.i(className, "onEvent: ");
            try {
                Fragment fragment = fragmentMap.get(R.id.bar_home);
                // Same pairing as above, for position 0 and the home fragment.
                bottomBar.selectTabAtPosition(0);
                switchFragment(fragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshLogInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the application's reference set in onCreate so it no longer points at a destroyed
        // activity.
        MyApplication.setMainActivity((MainActivity) null);
        EventBus.getDefault().unregister(this);
    }

    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A first press, or a press more than 2000 ms after the last one, shows a toast and
            // records the time; a press within 2000 ms finishes. For example, presses at 0 and
            // 1500 ms exit, while at 0 and 2500 ms the second press only shows the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出应用", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back is consumed either way; other keys return false without calling super.
            return true;
        }
        return false;
    }

    /**
     * Static and shared by all instances; CopyOnWriteArrayList lets other threads add entries
     * while refreshLogInfo iterates.
     */
    public static List<String> logMessages = new CopyOnWriteArrayList<>();

    public void refreshLogInfo() {
        // Joins every message with a blank line between them and logs the whole text on each
        // resume; an empty list logs just the prefix.
        String str = "";
        Iterator<String> iterator = logMessages.iterator();
        while (iterator.hasNext()) {
            str += iterator.next() + "\n\n";
        }
        Log.e(className, "refreshLogInfo: " + str);
    }
}
