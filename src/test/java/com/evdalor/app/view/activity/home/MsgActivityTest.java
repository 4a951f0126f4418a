/*
 * Opens MsgActivity against StandInBackend and checks its two tabs. It then waits for the first
 * tab's fragment to list one notification and clicks that row, following the started intent into
 * IndexZxDetail. The detail loads a local asset page, and the notice content reaches that page as
 * evaluated JavaScript. The test therefore fires onPageFinished by hand and inspects the script
 * that was evaluated.
 */
package com.evdalor.app.view.activity.home;

import static com.evdalor.app.SignedInUser.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.StandInBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsgActivityTest {

    @Test
    public void notificationsListTheirNoticeWhoseContentOpensInTheDetail() throws Exception {
        StandInBackend.use();
        MsgActivity activity = Robolectric.buildActivity(MsgActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("通知", tabs.getTabAt(0).getText().toString());
        assertEquals("活动", tabs.getTabAt(1).getText().toString());

        // Fragment 0 of the manager is taken as the notifications tab, and its list lives inside
        // that fragment's own view.
        RecyclerView notifications = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler);
        // Exactly one row is expected, so an empty or doubled list fails here by timing out.
        idleUntil(() -> notifications.getChildCount() == 1);
        TextView title = notifications.getChildAt(0).findViewById(R.id.title);
        assertEquals("系统维护通知", title.getText().toString());
        notifications.getChildAt(0).performClick();

        // The click only records the intent. Building IndexZxDetail from that same intent passes
        // its extras through as the app would.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(IndexZxDetail.class.getName(), detail.getComponent().getClassName());
        IndexZxDetail shown = Robolectric.buildActivity(IndexZxDetail.class, detail).setup().get();
        WebView page = shown.findViewById(R.id.webView);
        assertEquals("file:///android_asset/zx_detail.html", shadowOf(page).getLastLoadedUrl());
        // The shadow WebView never finishes a load by itself, so the callback is invoked with the
        // URL it last recorded.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // The JavaScript is evaluated after the callback returns, so the check waits until some
        // script has been recorded.
        idleUntil(() -> shadowOf(page).getLastEvaluatedJavascript() != null);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("12月20日凌晨2点至4点系统维护"));
    }
}
