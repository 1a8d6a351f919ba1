/*
 * Starts one of the app's screens from a string key, using the activity currently held by
 * ApplicationFacade to launch it. Keys are the SPLASH, MAIN_ACTIVITY and VEHICLE_ACTIVITY
 * constants, and failures are logged through "LogCommand".
 */
package com.velbedex.motoryamaha.view.component;

import android.app.Activity;
import android.content.Intent;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;

public class ActivityFactory {

    public static final String NAME = "ActivityFactory";

    public static final String SPLASH = NAME + ".Splash";
    public static final String MAIN_ACTIVITY = NAME + ".MainActivity";
    public static final String VEHICLE_ACTIVITY = NAME + ".VehicleActivity";

    public static void NewActivity(String activityName) {

        try {
            // The facade must already hold an activity. The intent is built from that activity's
            // application context but started from the activity itself.
            Activity parentActivity = ApplicationFacade.getInstance().getActivity();
            Intent newActivity = null;

            // Each key is tested independently; a name that matches none of them leaves
            // newActivity null.
            if (activityName.equals(SPLASH)) {
                newActivity = new Intent(parentActivity.getApplicationContext(), SplashActivity.class);
            }

            if (activityName.equals(MAIN_ACTIVITY)) {
                newActivity = new Intent(parentActivity.getApplicationContext(), MainActivity.class);
            }

            if (activityName.equals(VEHICLE_ACTIVITY)) {
                newActivity = new Intent(parentActivity.getApplicationContext(), VehicleActivity.class);
            }

            parentActivity.startActivity(newActivity);
        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't create new activity", e));
        }

    }

}
