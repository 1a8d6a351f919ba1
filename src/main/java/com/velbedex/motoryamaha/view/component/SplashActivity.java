/*
 * Splash screen that shows the app name with its version and description, then replaces itself
 * with MainActivity after SPLASHTIME milliseconds. The transition is scheduled only when the
 * shared-preferences splash flag is false, and the same step sets that flag to true.
 * StartUpActivity resets the flag to false before opening this screen. A delayed STOPSPLASH
 * message on splashHandler performs the switch, and onDestroy removes the SplashMediator used in
 * onCreate and, when the splash is finishing, that pending message.
 */
package com.velbedex.motoryamaha.view.component;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.R;
import com.velbedex.motoryamaha.model.domain.analytics.Analytics;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;
import com.velbedex.motoryamaha.view.mediator.SplashMediator;

import org.puremvc.java.multicore.patterns.mediator.Mediator;

public class SplashActivity extends Activity {

    public static final String NAME = "SplashActivity";

    private static final int STOPSPLASH = 0;
    /**
     * 3000 ms, so the splash stays for three seconds before MainActivity opens.
     */
    private static final long SPLASHTIME = 3000;
    private TextView title;
    private TextView description;
    private TextView development;
    private Mediator mediator;

    /**
     * Created without a Looper argument, so it handles messages on the thread that builds the
     * activity, which is the UI thread.
     */
    private Handler splashHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            try {

                switch (msg.what) {
                    case STOPSPLASH:
                        // finish() removes the splash before MainActivity is started, so back
                        // navigation does not return to it.
                        finish();
                        ActivityFactory.NewActivity(ActivityFactory.MAIN_ACTIVITY);

                        break;
                }
                super.handleMessage(msg);
            } catch (Exception e) {
                ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't handle message", e));
            }

        }
    };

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
            setContentView(R.layout.activity_splash);

            mediator = SplashMediator.getInstance();
            mediator.setViewComponent(this);

            title = findViewById(R.id.title);
            description = findViewById(R.id.description);
            development = findViewById(R.id.development);

            // versionName comes from the package manager; a lookup failure is caught and logged
            // like the other errors here.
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

            final Boolean isSplash = prefs.getBoolean(getString(R.string.splash), false);

            // The flag is set before the message is scheduled. A recreated splash activity finds
            // the flag already true and schedules nothing, so MainActivity is opened only once per
            // startup.
            if (!isSplash) {

                final SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(getString(R.string.splash), true);
                // commit() writes synchronously, so the flag is stored before the message is
                // queued.
                editor.commit();

                final Message msg = new Message();
                msg.what = STOPSPLASH;
                splashHandler.sendMessageDelayed(msg, SPLASHTIME);
            }

        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't create", e));
        }

    }

    @Override
    protected void onDestroy() {

        try {
            super.onDestroy();

            // Leaving the splash drops the pending switch, so MainActivity no longer opens after
            // the user left. A recreated splash schedules nothing, so the switch stays then.
            if (isFinishing()) {
                splashHandler.removeMessages(STOPSPLASH);
            }

            ApplicationFacade.getInstance().removeMediator(SplashMediator.NAME);

        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't destroy activity", e));
        }

    }

}
