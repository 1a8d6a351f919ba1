/*
 * Exercises the model helpers under Robolectric, each test on its own. It covers a Vehicle saved
 * and read back through DatabaseManager, and FileHelper's image naming, path and resizing copy.
 * HTTPHelper is checked against a loopback CsvServer and a port with nothing listening. The rest
 * covers ShareHelper's chooser intent, SharePreferenceHelper's typed values and defaults,
 * StringMatcher's keyword matching, and NetworkHelper's connection check.
 */
package com.velbedex.motoryamaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import com.j256.ormlite.dao.Dao;
import com.velbedex.motoryamaha.model.domain.vehicle.Vehicle;
import com.velbedex.motoryamaha.model.helper.DatabaseManager;
import com.velbedex.motoryamaha.model.helper.FileHelper;
import com.velbedex.motoryamaha.model.helper.HTTPHelper;
import com.velbedex.motoryamaha.model.helper.NetworkHelper;
import com.velbedex.motoryamaha.model.helper.ShareHelper;
import com.velbedex.motoryamaha.model.helper.SharePreferenceHelper;
import com.velbedex.motoryamaha.model.helper.StringMatcher;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * The Robolectric application serves as the Context for every helper call.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void databaseHasVehicleTableAndReadsBackASavedVehicle() throws Exception {
        // init is given the application before getHelper is asked for a DAO, and the vehicle table
        // is checked to exist before anything is written.
        DatabaseManager.init(app);
        Dao<Vehicle, Integer> dao = DatabaseManager.getHelper().getDao(Vehicle.class);
        assertTrue(dao.isTableExists());

        // Id 7 is the primary key that queryForId reads back. The price's two decimal places must
        // survive storage, because the later equals check fails on 31000000.5.
        dao.create(new Vehicle(7, "Yamaha", "NMAX", "Skutik", new BigDecimal("31000000.50"), "nmax.png"));

        Vehicle read = dao.queryForId(7);
        assertEquals("Yamaha", read.getMake());
        assertEquals("NMAX", read.getModel());
        assertEquals("Skutik", read.getDescription());
        assertEquals(new BigDecimal("31000000.50"), read.getPrice());
        // Vehicle has no image getter, so the image column is checked with a query on the column
        // name "image".
        assertEquals(1, dao.queryForEq("image", "nmax.png").size());
    }

    @Test
    public void fileCopyIsSavedAsResizedJpegInPicturesFolder() throws Exception {
        File source = new File(app.getCacheDir(), "source.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // A 200 by 100 PNG is written as the source. The copy is later expected to decode as
            // 1280 by 800, so copy rescales rather than copying bytes.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File copy = FileHelper.getNewImageName();
        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "VelbedexMotorYamaha");
        assertEquals(pictures, copy.getParentFile());
        // The new name must be IMG_, eight digits, an underscore, six digits and .jpg. It lives in
        // the app's folder under the public Pictures directory, where getImagePath also points.
        assertTrue(copy.getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        assertEquals(new File(pictures, "a.jpg").getPath(), FileHelper.getImagePath("a.jpg"));

        FileHelper.copy(source, copy);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // inJustDecodeBounds fills only the width and height in options, without building a
        // bitmap.
        BitmapFactory.decodeFile(copy.getPath(), options);
        byte[] jpeg = Files.readAllBytes(copy.toPath());
        // The JPEG start-of-image marker 0xFF 0xD8 shows the copy is re-encoded as JPEG, even
        // though the source is PNG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertEquals(1280, options.outWidth);
        assertEquals(800, options.outHeight);

        // Line breaks are dropped on reading, so "a\nb\nc\n" comes back as "abc".
        assertEquals("abc", FileHelper.getStringFromInputStream(new ByteArrayInputStream("a\nb\nc\n".getBytes())));
    }

    @Test
    public void getHtmlReturnsTheBodyOrEmptyWhenNothingAnswers() throws Exception {
        TestSupport.CsvServer server = new TestSupport.CsvServer("<html>motor</html>");
        assertEquals("<html>motor</html>", HTTPHelper.getHTML(server.url(), false));
        server.stop();

        int closedPort;
        // Port 0 gets a free port, and closing the socket leaves nothing listening there. The
        // request fails to connect, and getHTML gives the empty string instead of throwing.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertEquals("", HTTPHelper.getHTML("http://127.0.0.1:" + closedPort + "/", false));
    }

    @Test
    public void shareStartsChooserAroundImageSendIntent() {
        Uri uri = Uri.parse("file:///pictures/nmax.jpg");
        // The activity is only created, not set up, which is enough for its shadow to record the
        // started intent.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ShareHelper.share(uri, "nmax.jpg", activity);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.share_listing), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("nmax.jpg", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void preferencesStoreIntegerAndStringAndGiveDefaults() {
        // Both value types go through the overloaded setter. The getter overload is picked by the
        // default's type, an Integer for "position" and a String for "name".
        SharePreferenceHelper.setPreference(app, "position", 4);
        SharePreferenceHelper.setPreference(app, "name", "NMAX");

        assertEquals(Integer.valueOf(4), SharePreferenceHelper.getPreference(app, "position", 0));
        assertEquals("NMAX", SharePreferenceHelper.getPreference(app, "name", ""));
        // Keys never set return the default passed in: 9 for the Integer getter and "none" for the
        // String one.
        assertEquals(Integer.valueOf(9), SharePreferenceHelper.getPreference(app, "missing", 9));
        assertEquals("none", SharePreferenceHelper.getPreference(app, "missing", "none"));
    }

    @Test
    public void matchFindsKeywordAsContiguousRun() {
        // A match needs the keyword's characters in one unbroken run, and "ab" is found inside
        // "aab". An inserted space, a keyword longer than the text, and a null text each give
        // false rather than throwing.
        assertTrue(StringMatcher.match("aab", "ab"));
        assertTrue(StringMatcher.match("motor yamaha", "yamaha"));
        assertFalse(StringMatcher.match("yamaha", "yamah a"));
        assertFalse(StringMatcher.match("ab", "abc"));
        assertFalse(StringMatcher.match(null, "a"));
    }

    @Test
    public void hasConnectionFollowsWifiMobileAndActiveNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // One connected wifi NetworkInfo is reused for both the per-type case and the
        // active-network case.
        NetworkInfo connectedWifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // With no networks and no active network, hasConnection must be false.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(NetworkHelper.hasConnection(app));

        // A connected wifi entry alone counts as a connection, while the active network is still
        // null.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, connectedWifi);
        assertTrue(NetworkHelper.hasConnection(app));

        // After the per-type entries are cleared, an active network alone also gives true, so
        // either source is enough.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(connectedWifi);
        assertTrue(NetworkHelper.hasConnection(app));
    }
}
