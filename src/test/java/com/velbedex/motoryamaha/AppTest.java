/*
 * Checks the launcher path and the two registered commands. StartUpActivity clears the stored
 * splash flag, shows its title and description, and hides the development view. It also hands
 * itself to the facade and starts SplashActivity. LogCommand maps each of the four log types to
 * its android.util.Log level. Starting a screen leaves a screen-view hit naming that screen in the
 * GoogleAnalytics log.
 */
package com.velbedex.motoryamaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.velbedex.motoryamaha.model.domain.log.LogFactory;
import com.velbedex.motoryamaha.view.component.SplashActivity;
import com.velbedex.motoryamaha.view.component.StartUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launchShowsTitleClearsSplashFlagStartsFacadeAndOpensSplash() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The flag is set true first, so reading false after launch shows startup cleared it. A
        // default of true in the check keeps a missing key from passing.
        prefs.edit().putBoolean("splash", true).commit();

        StartUpActivity activity = TestSupport.startApp();

        assertEquals("Motor Yamaha  1.0", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.app_description),
                ((TextView) activity.findViewById(R.id.description)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.development).getVisibility());
        assertFalse(prefs.getBoolean("splash", true));
        // assertSame checks that the facade keeps this very activity instance, not just one of the
        // same class.
        assertSame(activity, ApplicationFacade.getInstance().getActivity());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logCommandWritesEachLogTypeAtItsLevel() {
        Exception error = new Exception("broken");
        ApplicationFacade facade = ApplicationFacade.getInstance();
        // No activity is started here. The facade's controller registers LogCommand when the
        // singleton is built, so sending works at once.
        facade.sendNotification("LogCommand", LogFactory.newLogError("TestError", "failed", error));
        facade.sendNotification("LogCommand", LogFactory.newLogInfo("TestInfo", "info"));
        facade.sendNotification("LogCommand", LogFactory.newLogDebug("TestDebug", "debug"));
        facade.sendNotification("LogCommand", LogFactory.newLogVerbose("TestVerbose", "verbose"));

        // ShadowLog records each android.util.Log call by tag. The error entry must carry the same
        // exception object, which LogCommand passes on only when the details are a Throwable.
        ShadowLog.LogItem errorLog = ShadowLog.getLogsForTag("TestError").get(0);
        assertEquals(android.util.Log.ERROR, errorLog.type);
        assertEquals("failed", errorLog.msg);
        assertSame(error, errorLog.throwable);
        assertEquals(android.util.Log.INFO, ShadowLog.getLogsForTag("TestInfo").get(0).type);
        assertEquals(android.util.Log.DEBUG, ShadowLog.getLogsForTag("TestDebug").get(0).type);
        assertEquals(android.util.Log.VERBOSE, ShadowLog.getLogsForTag("TestVerbose").get(0).type);
    }

    @Test
    public void startingAScreenSendsItsNameAsScreenView() {
        TestSupport.startApp();

        // Matches the raw hit text the Analytics library logs. In the Measurement Protocol, t is
        // the hit type and cd the screen name, here StartUpActivity.
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").stream()
                .anyMatch(log -> log.msg.contains("&t=screenview") && log.msg.contains("&cd=StartUpActivity")));
    }
}
