/*
 * Checks the two ways the app can start under Robolectric. A plain MposApplication's onCreate must
 * end in an IllegalAccessError. A WelcomeActivity driven through setup must show its tutorial
 * pager, with an adapter, and its next button. Each test prints what it saw, and the second prints
 * a dump of the content view.
 */
package com.mirelor.mpos2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;

import com.samsung.android.spaytouch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theStartAsTheManifestGivesItIsRefused() {
        try {
            new MposApplication().onCreate();
            // fail() throws an AssertionError, which the IllegalAccessError catch does not take,
            // so the test fails if onCreate returns normally.
            fail();
        } catch (IllegalAccessError e) {
            System.out.println("Start as the manifest gives it: MposApplication.onCreate refused ("
                    + e.getClass().getName() + " from its start check)");
        }
    }

    @Test
    public void theStartBehindTheChecksShowsTheWelcomeScreen() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs what setup left queued on the main looper, so the dump and the checks below see the
        // screen after those posts.
        ShadowLooper.idleMainLooper();

        View root = activity.findViewById(android.R.id.content);
        System.out.println("Start behind the checks: the first screen, " + activity.getClass().getSimpleName() + ", shows:");
        System.out.println(ScreenDump.of(root));

        assertNotNull(activity.tutorialViewPager.getAdapter());
        assertEquals(View.VISIBLE, activity.tutorialViewPager.getVisibility());
        // isShown is true only if the button and every ancestor are visible, which is stricter
        // than checking the button's own visibility.
        assertTrue(activity.findViewById(R.id.welcome_tutorial_next).isShown());
    }
}
