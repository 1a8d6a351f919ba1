/*
 * Provides shared test setup on top of the process-wide ApplicationFacade singleton. CsvServer is
 * a loopback HTTP server with a settable body, and can be made the vehicle source through a system
 * property. holdTasks holds back every AsyncTask until runTasks. startApp removes the main and
 * vehicle mediators before building StartUpActivity, so ones registered in earlier tests are gone;
 * startMain then also builds MainActivity.
 */
package com.velbedex.motoryamaha;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.velbedex.motoryamaha.view.component.MainActivity;
import com.velbedex.motoryamaha.view.component.StartUpActivity;
import com.velbedex.motoryamaha.view.mediator.MainMediator;
import com.velbedex.motoryamaha.view.mediator.VehicleMediator;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Joins the screens as the app does, and serves vehicle rows on loopback. */
public class TestSupport {

    /** Serves {@link #body} on 127.0.0.1 and counts the requests. */
    public static class CsvServer {
        /**
         * volatile because the handler reads the body on the server's thread while a test may
         * replace it on its own. Each request gets the body current at that moment.
         */
        public volatile String body;
        /**
         * Incremented on the server thread and read by tests, so an atomic counter is used.
         */
        public final AtomicInteger requests = new AtomicInteger();
        private final HttpServer server;

        public CsvServer(String body) throws Exception {
            this.body = body;
            // Port 0 lets the system choose a free port, read back in url(). A backlog of 0 means
            // the system default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                requests.incrementAndGet();
                byte[] bytes = this.body.getBytes(StandardCharsets.UTF_8);
                // The length sent is the UTF-8 byte count, not the character count, so multi-byte
                // text is framed correctly.
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
        }

        public String url() {
            // Every path gets the same body. The file name in this URL only shapes the request
            // line.
            return "http://127.0.0.1:" + server.getAddress().getPort() + "/vehicles.csv";
        }

        /** Points VehicleData at this server. */
        public CsvServer useForVehicles() {
            // The property is process-wide and stays set across tests until stop clears it.
            System.setProperty("motoryamaha.vehicle.url", url());
            return this;
        }

        public void stop() {
            System.clearProperty("motoryamaha.vehicle.url");
            // A delay of 0 stops the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    /** Holds every AsyncTask until {@link #runTasks} is called. */
    public static PausedExecutorService holdTasks() {
        // Routes AsyncTask work onto this paused executor, so nothing runs until runAll is called.
        PausedExecutorService tasks = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        return tasks;
    }

    public static void runTasks(PausedExecutorService tasks) {
        tasks.runAll();
        // Running the background parts only queues their results on the main thread, so the main
        // looper is idled to deliver them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app from its launcher, with mediators as fresh as on a new start. */
    public static StartUpActivity startApp() {
        ApplicationFacade.getInstance().removeMediator(MainMediator.NAME);
        ApplicationFacade.getInstance().removeMediator(VehicleMediator.NAME);
        return Robolectric.buildActivity(StartUpActivity.class).setup().get();
    }

    public static MainActivity startMain() {
        startApp();
        // startApp runs first so the facade holds an activity and the mediators are cleared.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
