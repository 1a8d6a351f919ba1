/*
 * Handles "StartGoogleAnalyticCommand": sends a screen view, named by the Analytics in the
 * notification body, to the Google Analytics tracker.
 */
package com.velbedex.motoryamaha.controller.command;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.velbedex.motoryamaha.model.domain.analytics.Analytics;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.command.SimpleCommand;

/**
 * Any failure is reported through the LogCommand notification instead of being thrown, so the
 * screen that sent it keeps running. This covers a null body, a body that is not an Analytics, and
 * a tracker or send error.
 */
public class StartGoogleAnalyticCommand extends SimpleCommand {

    public static final String NAME = "StartGoogleAnalyticCommand";

    @Override
    public void execute(INotification notification) {
        try {
            Analytics analytics = (Analytics) notification.getBody();

            // A tracker is built from the GoogleAnalytics instance for the notification's
            // activity. The screen name must be set on it before send, because the
            // ScreenViewBuilder hit carries no name of its own and takes the tracker's.
            Tracker tracker = GoogleAnalytics.getInstance(analytics.getActivity())
                    .newTracker("YOUR_GOOGLE_ANALYTICS_TRACKING_ID");
            tracker.setScreenName(analytics.getScreenName());
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        } catch (Exception e) {
            sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't send screen view", e));
        }
    }
}
