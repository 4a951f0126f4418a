/*
 * Opens the mall's goods type screen and waits until the types have loaded and the goods page of
 * type id 1 has a view. It then checks that the type names are shown, that the first type is the
 * title, and that the page lists goods of that type only. ofType finds a goods page by the
 * GoodsType.DATABean stored in its arguments.
 */
package com.evdalor.app.view.activity.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.model.entity.wall.GoodsType;
import com.evdalor.app.view.fragment.c_mallPage.MallShoppingFragmentAll;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The mall's goods types: the seed's types on the left, the goods of the chosen type beside them. */
@RunWith(RobolectricTestRunner.class)
public class AllMallActivityTest {

    @Test
    public void theGoodsTypesAreListedWithTheGoodsOfTheFirstType() throws Exception {
        SignedInUser.signUpAndIn("secret1");
        AllMallActivity activity = Robolectric.buildActivity(AllMallActivity.class).setup().get();
        RecyclerView types = activity.findViewById(R.id.recyclerView_left);
        // The three conditions wait for the adapter, the type 1 page and its goods text, which
        // arrive at different times.
        SignedInUser.idleUntil(() -> types.getAdapter() != null && ofType(activity, "1") != null
                && MallScreens.shown(activity).contains("快充充电宝"));
        List<String> shown = MallScreens.shown(activity);
        assertTrue(shown.toString(), shown.contains("数码"));
        assertTrue(shown.toString(), shown.contains("生鲜"));
        assertEquals("数码", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Reading texts from this page's own view keeps goods shown by other type pages out of the
        // check.
        List<String> goods = MallScreens.texts(ofType(activity, "1").getView());
        assertTrue(goods.toString(), goods.contains("蓝牙耳机 Pro"));
        assertFalse(goods.toString(), goods.contains("赣南脐橙 5斤"));
    }

    /** The goods page of that goods type. */
    private static Fragment ofType(AllMallActivity activity, String typeId) {
        // Fragments without a view are skipped, since their goods could not be read.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The goodsType argument must hold a GoodsType.DATABean, and typeId is compared as a
            // string, so "1" matches c_type_id "1".
            if (fragment instanceof MallShoppingFragmentAll && fragment.getView() != null
                    && typeId.equals(((GoodsType.DATABean) fragment.getArguments().getSerializable("goodsType")).getC_type_id())) {
                return fragment;
            }
        }
        // Returning null lets the caller's wait keep trying until the page exists.
        return null;
    }
}
