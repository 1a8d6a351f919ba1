/*
 * Runs the app's startup path from StartUpActivity under Robolectric and prints what each screen
 * shows, ending with the main grid's vehicles. Each following screen is built from the last intent
 * read through StartUpActivity's shadow. That record also holds the intent the splash starts.
 * First comes the splash, then MainActivity once three seconds of main-looper time have passed.
 * The grid is polled until its adapter appears, and a missing adapter fails with the vehicle URL
 * set in a system property.
 */
package com.velbedex.motoryamaha;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.velbedex.motoryamaha.view.component.MainActivity;
import com.velbedex.motoryamaha.view.component.SplashActivity;
import com.velbedex.motoryamaha.view.component.StartUpActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, not a test: opens the app from its launcher under Robolectric,
 * follows the screens it opens and prints what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        print(startUp);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                shadowOf(startUp).getNextStartedActivity()).setup().get();
        print(splash);
        // Advances the main looper's clock three seconds, so the splash's delayed start of
        // MainActivity runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(startUp).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) main.findViewById(R.id.grdData);
        // Polls at most 200 times, 50 ms apart, so about 10 seconds in all. Each pass idles the
        // main looper so work posted from the download thread can run and set the adapter.
        for (int wait = 0; grid.getAdapter() == null && wait < 200; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListAdapter vehicles = grid.getAdapter();
        assertNotNull("no vehicles came from " + System.getProperty("motoryamaha.vehicle.url"), vehicles);

        System.out.println("MainActivity: " + vehicles.getCount() + " vehicles");
        for (int position = 0; position < vehicles.getCount(); position++) {
            // A null convertView makes the adapter inflate a fresh cell for each position.
            View cell = vehicles.getView(position, null, grid);
            System.out.println("  " + ((TextView) cell.findViewById(R.id.txtMake)).getText()
                    + " " + ((TextView) cell.findViewById(R.id.txtModel)).getText()
                    + " " + ((TextView) cell.findViewById(R.id.txtPrice)).getText());
        }
    }

    /**
     * Prints the screen's class name, then its title and description separated by " / ".
     */
    private static void print(Activity activity) {
        System.out.println(activity.getClass().getSimpleName() + ": "
                + ((TextView) activity.findViewById(R.id.title)).getText() + " / "
                + ((TextView) activity.findViewById(R.id.description)).getText());
    }
}
