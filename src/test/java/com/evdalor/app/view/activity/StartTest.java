/*
 * Follows a first launch from the manifest's launcher activity: the three-page guide, its start
 * button on the last page, the main screen it opens, and the four tab buttons that swap the
 * fragment in R.id.content. After the main screen is destroyed, a second launch of the guide is
 * expected to finish at once and forward to MainActivity, so the first run leaves behind state
 * that the guide reads.
 */
package com.evdalor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evdalor.app.R;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.view.fragment.a_homePage.HomeNewFragment;
import com.evdalor.app.view.fragment.b_wealthPage.WealthFragment;
import com.evdalor.app.view.fragment.c_mallPage.MallFragmentNew;
import com.evdalor.app.view.fragment.d_mePage.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theGuideLeadsToTheMainScreenOnceAndItsTabsSwitchThePage() throws Exception {
        // StandInBackend.use() is called before any screen is built; its return value is not
        // needed here.
        StandInBackend.use();
        GuideActivityNew guide = Robolectric.buildActivity(GuideActivityNew.class, launcherIntent()).setup().get();

        ViewPager pages = guide.findViewById(R.id.guide_vp);
        assertEquals(3, pages.getAdapter().getCount());
        View start = guide.findViewById(R.id.guide_ib_start);
        // The start button stays hidden on the first page.
        assertEquals(View.GONE, start.getVisibility());
        // Index 2 is the last of the three pages, where the start button appears.
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // Idling lets the work posted by the click run before the guide's finishing state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.isFinishing());

        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept so the main screen can be taken through pause, stop and destroy
        // before the second launch.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        assertTrue(page(main) instanceof HomeNewFragment);

        // Each tab click is followed by page(), which idles before reading the shown fragment.
        main.findViewById(R.id.bar_wealth).performClick();
        assertTrue(page(main) instanceof WealthFragment);
        main.findViewById(R.id.bar_mall).performClick();
        assertTrue(page(main) instanceof MallFragmentNew);
        main.findViewById(R.id.bar_me).performClick();
        assertTrue(page(main) instanceof MeFragment);
        main.findViewById(R.id.bar_home).performClick();
        assertTrue(page(main) instanceof HomeNewFragment);
        // The first main screen reaches the end of its lifecycle before the guide is launched
        // again.
        controller.pause().stop().destroy();

        // a later start: the launcher goes straight on to the main screen
        GuideActivityNew again = Robolectric.buildActivity(GuideActivityNew.class, launcherIntent()).setup().get();
        // On the second launch the guide finishes during setup instead of showing its pages.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** The manifest's launcher intent, which names the guide. */
    private static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(GuideActivityNew.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Idles the main looper first, so a fragment change started by a tab click is committed before
     * the fragment in R.id.content is looked up.
     */
    private static Fragment page(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }
}
