/*
 * Starts the application. It shows the same title, version and description as the splash, clears
 * the splash flag, starts ApplicationFacade with this activity, and then opens SplashActivity.
 * Analytics are sent from onStart, as on the other screens.
 */
package com.velbedex.motoryamaha.view.component;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.R;
import com.velbedex.motoryamaha.model.domain.analytics.Analytics;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;

public class StartUpActivity extends Activity {

    public static final String NAME = "StartUpActivity";

    private ApplicationFacade facade;
    private TextView title;
    private TextView description;
    private TextView development;

    public StartUpActivity() {
        // Taken in the constructor, before onCreate runs, so the facade exists when startUp is
        // called.
        facade = ApplicationFacade.getInstance();
    }

    @Override
    protected void onStart() {
        try {
            super.onStart();

            Analytics analytics = new Analytics(this, NAME);
            ApplicationFacade.getInstance().sendNotification("StartGoogleAnalyticCommand", analytics);

        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't start", e));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_start_up);

            title = findViewById(R.id.title);
            description = findViewById(R.id.description);
            development = findViewById(R.id.development);

            // A failed version lookup throws and skips everything below it, including the facade
            // start and the splash launch.
            final String versionNumber = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;

            title.setText(getString(R.string.app_name) + "  " + versionNumber);
            description.setText(getString(R.string.app_description));


            // development-build flag, fixed at build time
            if ("FALSE".equals("TRUE")) {
                development.setVisibility(View.VISIBLE);
            } else {
                development.setVisibility(View.GONE);
            }

            final SharedPreferences prefs = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext());

            // Resetting the flag to false lets SplashActivity schedule its transition to
            // MainActivity. commit() stores it synchronously before the splash is launched.
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(getString(R.string.splash), false);
            editor.commit();

            facade.sendNotification("LogCommand", LogFactory.newLogDebug(NAME, "START APPLICATION"));

            // startUp receives this activity before ActivityFactory, which takes its parent
            // activity from the facade, is asked to open the splash.
            this.facade.startUp(this);

            ActivityFactory.NewActivity(ActivityFactory.SPLASH);

        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't create activity", e));
        }
    }

}
