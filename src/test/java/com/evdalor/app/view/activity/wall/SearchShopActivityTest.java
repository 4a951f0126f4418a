package com.evdalor.app.view.activity.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Searching the mall's goods by a part of their name. */
@RunWith(RobolectricTestRunner.class)
public class SearchShopActivityTest {

    @Test
    public void aSearchFindsTheGoodsByNameAndNothingForAnUnknownName() throws Exception {
        SignedInUser.signUpAndIn("secret1");

        SearchShopActivity found = search("耳机");
        RecyclerView list = found.findViewById(R.id.recyclerView);
        SignedInUser.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        List<String> shown = MallScreens.shown(found);
        assertTrue(shown.toString(), shown.contains("蓝牙耳机 Pro"));
        assertFalse(shown.toString(), shown.contains("快充充电宝"));
        assertEquals(1, list.getAdapter().getItemCount());

        SearchShopActivity none = search("电视机");
        Dialog loading = ShadowDialog.getLatestDialog();
        SignedInUser.idleUntil(() -> !loading.isShowing());
        assertEquals(View.VISIBLE, none.findViewById(R.id.bland_ll).getVisibility());
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** The search page as the mall tab's search field opens it. */
    private static SearchShopActivity search(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchShopActivity.class).putExtra("text", text);
        return Robolectric.buildActivity(SearchShopActivity.class, intent).setup().get();
    }
}
