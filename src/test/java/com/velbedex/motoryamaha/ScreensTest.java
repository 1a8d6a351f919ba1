/*
 * Checks SplashActivity's timed hand-off. Built from the intent StartUpActivity started, the
 * splash shows the app title and description. It stays open at 2900 ms of main-looper time, then
 * finishes at 3000 ms after starting MainActivity. A second splash in the same app start neither
 * finishes nor starts anything within four seconds.
 */
package com.velbedex.motoryamaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.velbedex.motoryamaha.view.component.MainActivity;
import com.velbedex.motoryamaha.view.component.SplashActivity;
import com.velbedex.motoryamaha.view.component.StartUpActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void splashOpensMainAfterThreeSecondsOncePerStart() {
        StartUpActivity startUp = TestSupport.startApp();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                shadowOf(startUp).getNextStartedActivity()).setup().get();

        assertEquals("Motor Yamaha  1.0", ((TextView) splash.findViewById(R.id.title)).getText().toString());
        assertEquals(splash.getString(R.string.app_description),
                ((TextView) splash.findViewById(R.id.description)).getText().toString());

        // Stepping 2900 then 100 ms pins the delay at three seconds: not fired just before, fired
        // exactly at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(startUp).getNextStartedActivity().getComponent().getClassName());

        // No launch runs before this splash, so whatever the first pass left for this start is
        // still in effect.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(again.isFinishing());
        // Null means nothing was started once the MainActivity intent had been taken above.
        assertNull(shadowOf(startUp).getNextStartedActivity());
    }
}
