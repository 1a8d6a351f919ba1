/*
 * Robolectric tests that run the vehicle list screens against a local server serving CSV text, and
 * check the grid, progress bar, toasts and request counts. Each test starts with a three-row
 * server and a held task executor, so no download runs until the test calls runTasks. That lets a
 * test check the screen both before and after the data arrives. A test may swap the server body
 * between steps, and tearDown stops the server.
 */
package com.velbedex.motoryamaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.velbedex.motoryamaha.model.helper.SharePreferenceHelper;
import com.velbedex.motoryamaha.model.proxy.VehicleDataDummy;
import com.velbedex.motoryamaha.view.component.MainActivity;
import com.velbedex.motoryamaha.view.component.StartUpActivity;
import com.velbedex.motoryamaha.view.component.VehicleActivity;
import com.velbedex.motoryamaha.view.mediator.VehicleMediator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VehicleTest {

    /**
     * Six comma-separated fields per row: the grid shows the third as the model and the fifth,
     * unformatted, as the price.
     */
    private static final String THREE_ROWS = "1,Yamaha,NMAX,Skutik,31000000,a.png\n"
            + "2,Yamaha,Aerox,Sport,27500000,b.png\n"
            + "3,Yamaha,Mio,Harian,17000000,c.png\n";

    /**
     * Counts the requests it answers in requests and serves whatever body holds at the time of
     * each request.
     */
    private TestSupport.CsvServer server;
    /**
     * Queues background work instead of running it, so a download only happens inside
     * TestSupport.runTasks.
     */
    private PausedExecutorService tasks;

    @Before
    public void setUp() throws Exception {
        server = new TestSupport.CsvServer(THREE_ROWS).useForVehicles();
        tasks = TestSupport.holdTasks();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static GridView grid(MainActivity activity) {
        return (GridView) activity.findViewById(R.id.grdData);
    }

    private static int progressVisibility(android.app.Activity activity) {
        return activity.findViewById(R.id.progressbarMain).getVisibility();
    }

    @Test
    public void listIsDownloadedShownAndThenAnsweredFromCache() {
        MainActivity activity = TestSupport.startMain();
        // The download is still queued, so the progress bar has not been hidden yet.
        assertEquals(View.VISIBLE, progressVisibility(activity));

        TestSupport.runTasks(tasks);

        assertEquals(1, server.requests.get());
        assertEquals(3, grid(activity).getAdapter().getCount());
        View cell = grid(activity).getAdapter().getView(0, null, grid(activity));
        assertEquals("NMAX", ((TextView) cell.findViewById(R.id.txtModel)).getText().toString());
        assertEquals("31000000", ((TextView) cell.findViewById(R.id.txtPrice)).getText().toString());
        assertEquals(View.GONE, progressVisibility(activity));

        // A second MainActivity gets its three rows without a second request, which shows the list
        // now comes from a cache.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.runTasks(tasks);
        assertEquals(1, server.requests.get());
        assertEquals(3, grid(second).getAdapter().getCount());
    }

    @Test
    public void refreshMenuItemDownloadsAgainAndShowsNewRows() {
        MainActivity activity = TestSupport.startMain();
        TestSupport.runTasks(tasks);
        assertSame(activity.toolbar, activity.findViewById(R.id.toolbarMain));
        assertNotNull(activity.getSupportActionBar());

        // A fourth row is served from here on, so four cells after refresh prove the refresh skips
        // the cache and downloads again.
        server.body = THREE_ROWS + "4,Yamaha,R15,Sport,39000000,d.png\n";
        MenuItem refresh = activity.toolbar.getMenu().getItem(0);
        assertEquals("Refresh", refresh.getTitle().toString());
        activity.onOptionsItemSelected(refresh);
        TestSupport.runTasks(tasks);

        assertEquals(2, server.requests.get());
        assertEquals(4, grid(activity).getAdapter().getCount());
    }

    @Test
    public void withoutNetworkToastShowsAndNothingIsDownloaded() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app must show the toast without touching the server, so
        // requests stays 0.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MainActivity activity = TestSupport.startMain();
        TestSupport.runTasks(tasks);

        assertEquals(activity.getString(R.string.check_network_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progressVisibility(activity));
        assertEquals(0, server.requests.get());
    }

    @Test
    public void tappedCellOpensVehiclePagesAtItsPosition() {
        MainActivity main = TestSupport.startMain();
        TestSupport.runTasks(tasks);
        // The StartUpActivity held by the facade is the one that starts later screens, so the
        // VehicleActivity intent is read from its shadow.
        StartUpActivity startUp = (StartUpActivity) ApplicationFacade.getInstance().getActivity();
        shadowOf(startUp).getNextStartedActivity(); // the splash that the start opened

        GridView grid = grid(main);
        // Clicking position 1, the Aerox row, stores 1 under the vehicle-position preference and
        // starts the vehicle pages there.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);

        assertEquals(Integer.valueOf(1),
                SharePreferenceHelper.getPreference(main, main.getString(R.string.share_vehicle_position), 0));
        VehicleActivity vehicle = Robolectric.buildActivity(VehicleActivity.class,
                shadowOf(startUp).getNextStartedActivity()).setup().get();
        ViewPager pager = (ViewPager) vehicle.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        // The title counts from one: position 1 of 3 rows reads as "Motor 2 dari 3".
        assertEquals("Motor 2 dari 3", vehicle.toolbar.getTitle().toString());
        assertEquals(View.GONE, progressVisibility(vehicle));

        pager.setCurrentItem(2);
        assertEquals("Motor 3 dari 3", vehicle.toolbar.getTitle().toString());

        // With the mediator gone, a fresh VehicleActivity has no list to show and asks the user to
        // refresh instead.
        ApplicationFacade.getInstance().removeMediator(VehicleMediator.NAME);
        Robolectric.buildActivity(VehicleActivity.class).setup();
        assertEquals(vehicle.getString(R.string.refresh_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dummyVehiclesReachTheGrid() {
        // An empty body gives no rows from the server, so the six cells can only come from
        // VehicleDataDummy.
        server.body = "";
        MainActivity activity = TestSupport.startMain();
        TestSupport.runTasks(tasks);

        new VehicleDataDummy().getVehicleList();

        assertEquals(6, grid(activity).getAdapter().getCount());
    }

    @Test
    public void rowsOfAnotherFieldCountAreSkippedAndABadNumberEndsTheRead() {
        // Trace: row 1 is kept; row 2 has three fields and row 3 has seven, so both are skipped;
        // row 4 is kept. Row 5's price is not a number, which ends the read, so row 6 is never
        // reached. That leaves 2 cells, with R15 second.
        server.body = "1,Yamaha,NMAX,Skutik,31000000,a.png\n"
                + "2,Yamaha,Aerox\n"
                + "3,Yamaha,Mio,Harian,17000000,c.png,extra\n"
                + "4,Yamaha,R15,Sport,39000000,d.png\n"
                + "5,Yamaha,XSR,Retro,not-a-price,e.png\n"
                + "6,Yamaha,Lexi,Skutik,21000000,f.png\n";
        MainActivity activity = TestSupport.startMain();
        TestSupport.runTasks(tasks);

        GridView grid = grid(activity);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("R15", ((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.txtModel))
                .getText().toString());
    }
}
