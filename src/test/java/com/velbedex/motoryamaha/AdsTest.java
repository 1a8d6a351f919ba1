/*
 * Checks the ad and rating behavior of the screens under Robolectric. The main and vehicle screens
 * each show one AdView banner in layoutAdmob. The first back press on the main screen shows a
 * dialog, and the second finishes the screen. The rate dialog appears only on the launch after
 * LAUNCHES_UNTIL_PROMPT launches of MainActivity. Each test first holds back AsyncTasks, so the
 * vehicle download never runs.
 */
package com.velbedex.motoryamaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.sbstrm.appirater.Appirater;
import com.velbedex.motoryamaha.view.component.MainActivity;
import com.velbedex.motoryamaha.view.component.VehicleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        // The vehicle download is held back: these tests need no data.
        TestSupport.holdTasks();
    }

    /**
     * Requires layoutAdmob to hold exactly one child, an AdView whose text reads "Ad".
     */
    private static void assertOneBanner(Activity activity) {
        LinearLayout layoutAdmob = (LinearLayout) activity.findViewById(R.id.layoutAdmob);
        assertEquals(1, layoutAdmob.getChildCount());
        assertTrue(layoutAdmob.getChildAt(0) instanceof AdView);
        assertEquals("Ad", ((TextView) layoutAdmob.getChildAt(0)).getText().toString());
    }

    @Test
    public void mainAndVehicleScreensEachShowOneBanner() {
        assertOneBanner(TestSupport.startMain());
        // VehicleActivity is built with no extras, so only its banner is checked here, not its
        // pages.
        assertOneBanner(Robolectric.buildActivity(VehicleActivity.class).setup().get());
    }

    @Test
    public void firstBackShowsInterstitialAndSecondGoesBack() {
        MainActivity activity = TestSupport.startMain();

        // The first press must show a dialog and leave the activity running; only the second
        // finishes it.
        pressBack(activity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());

        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    /**
     * Both halves of a key press are sent, because Activity handles back on the key-up that
     * follows a tracked key-down.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void ratePromptShowsOnTheLaunchAfterTheSetNumber() {
        // startApp runs once so the facade holds an activity. Then LAUNCHES_UNTIL_PROMPT launches
        // pass with no alert. If that constant were 3, the fourth launch would be the first to
        // show the prompt.
        TestSupport.startApp();
        for (int launch = 1; launch <= Appirater.LAUNCHES_UNTIL_PROMPT; launch++) {
            Robolectric.buildActivity(MainActivity.class).setup();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }

        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
