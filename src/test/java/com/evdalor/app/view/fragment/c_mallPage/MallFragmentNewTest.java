/*
 * Adds MallFragmentNew to a bare activity for a freshly signed-up user. It waits until the store
 * tabs show 鲜果园 and the first store's page exists with its goods. It then checks that Evdalor 自营店
 * is also a tab. It also checks that the first store's page lists 蓝牙耳机 Pro but not 赣南脐橙 5斤.
 */
package com.evdalor.app.view.fragment.c_mallPage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.evdalor.app.SignedInUser;
import com.evdalor.app.view.activity.wall.MallScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The mall tab: the seed's stores as its pages, each page with the goods of its store. */
@RunWith(RobolectricTestRunner.class)
public class MallFragmentNewTest {

    @Test
    public void theMallTabShowsTheStoresAndTheGoodsOfTheFirstStore() throws Exception {
        SignedInUser.signUpAndIn("secret1");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MallFragmentNew mall = new MallFragmentNew();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mall).commitNow();

        // One combined condition, because the store names, the page creation and the goods request
        // complete at different times. firstStore is evaluated again on every poll, since the page
        // may not exist yet.
        SignedInUser.idleUntil(() -> MallScreens.shown(activity).contains("鲜果园") && firstStore(mall) != null
                && MallScreens.texts(firstStore(mall).getView()).contains("快充充电宝"));
        assertTrue(MallScreens.shown(activity).contains("Evdalor 自营店"));
        List<String> goods = MallScreens.texts(firstStore(mall).getView());
        assertTrue(goods.toString(), goods.contains("蓝牙耳机 Pro"));
        // This product must be absent, which shows the page lists only its own store's goods.
        assertFalse(goods.toString(), goods.contains("赣南脐橙 5斤"));
    }

    /** The page of the first store (its id 1). */
    private static Fragment firstStore(MallFragmentNew mall) {
        // Pages are searched in the manager that mall itself was added to. A page matches on
        // argument type 1 and only once its view exists.
        for (Fragment fragment : mall.getFragmentManager().getFragments()) {
            if (fragment instanceof MallShoppingFragment && fragment.getArguments().getInt("type") == 1
                    && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }
}
