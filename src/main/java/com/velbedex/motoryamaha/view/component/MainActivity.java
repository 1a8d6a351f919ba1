/*
 * Main screen. It registers itself with MainMediator, asks for the vehicle list, renders the
 * result in a grid, and opens the vehicle screen for a tapped item. getVehicleList only sends a
 * request notification; the data arrives later through showVehicleList, which also hides the
 * progress bar the request showed. The screen also sends an analytics event on start, shows banner
 * and interstitial ads, and shows the interstitial on the first back press.
 */
package com.velbedex.motoryamaha.view.component;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.R;
import com.velbedex.motoryamaha.model.adapter.VehicleAdapter;
import com.velbedex.motoryamaha.model.domain.analytics.Analytics;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;
import com.velbedex.motoryamaha.model.domain.vehicle.Vehicle;
import com.velbedex.motoryamaha.model.helper.NetworkHelper;
import com.velbedex.motoryamaha.model.helper.SharePreferenceHelper;
import com.velbedex.motoryamaha.view.mediator.MainMediator;
import com.velbedex.motoryamaha.view.mediator.VehicleMediator;
import com.sbstrm.appirater.Appirater;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements IMainView {

    public static final String NAME = "MainActivity";

    public Toolbar toolbar;
    private GridView grdData;
    private VehicleAdapter vehicleAdapter;
    private SmoothProgressBar progressBar;
    /**
     * Limits the interstitial-on-back behaviour to once per activity instance.
     */
    private boolean isShownInterstitial = false;
    /**
     * The last non-empty list shown; the grid click handler sends it to VehicleMediator.
     */
    private ArrayList<Vehicle> vehicleList;

    /**
     * Runs on every start, including a return to this screen, and sends an analytics event tagged
     * with NAME each time.
     */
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
            setContentView(R.layout.activity_main);

            // Registered with MainMediator before any request is sent. progressBar is likewise
            // assigned before getVehicleList, because getVehicleList makes it visible.
            MainMediator.getInstance().setViewComponent(this);

            toolbar = findViewById(R.id.toolbarMain);
            setSupportActionBar(toolbar);

            progressBar = findViewById(R.id.progressbarMain);

            getVehicleList(false);

            AdFactory.showBanner(AdFactory.ADMOB, this);
            AdFactory.loadInterstitial(AdFactory.ADMOB, this);

            Appirater.appLaunched(this);

        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't create activity", e));
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        try {
            getMenuInflater().inflate(R.menu.main, menu);
        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't create option menu", e));
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        try {

            // Items are matched by their displayed title against the refresh string, not by id,
            // and false is returned whether or not one matched.
            if (item.getTitle().equals(getString(R.string.refresh))) {
                getVehicleList(true);
            }
        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't select options menu", e));
        }

        return false;
    }

    @Override
    public void getVehicleList(Boolean refresh) {

        try {

            // Without a connection no request is sent and the progress bar is left as it was, so
            // the toast is the only feedback.
            if (NetworkHelper.hasConnection(this)) {
                progressBar.setVisibility(View.VISIBLE);

                // refresh is a boxed Boolean; a null value throws on unboxing here and is logged.
                if (refresh) {
                    MainMediator.getInstance().sendNotification(MainMediator.REFRESH);
                } else {
                    MainMediator.getInstance().sendNotification(MainMediator.GET_VEHICLE_LIST);
                }

            } else {
                showToast(getString(R.string.check_network_connection));
            }

        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get vehicle list", e));
        }
    }

    @Override
    public void showVehicleList(ArrayList<Vehicle> vehicleList) {

        try {

            // There are three outcomes. A null list shows the refresh-data toast. An empty list
            // leaves the current grid untouched. A non-empty list replaces the adapter and is
            // stored for item clicks.
            if (vehicleList != null) {

                if (vehicleList.size() > 0) {

                    this.vehicleList = vehicleList;

                    // A new adapter is built for each result rather than updating the old one, and
                    // the click listener is reattached each time.
                    vehicleAdapter = new VehicleAdapter(vehicleList);

                    grdData = findViewById(R.id.grdData);
                    grdData.setFastScrollEnabled(true);
                    grdData.setAdapter(vehicleAdapter);
                    grdData.setOnItemClickListener(onItemClick);
                }

            } else {
                showToast(getString(R.string.refresh_data));
            }

        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't show vehicle list", e));
        }

        // Placed outside the try so the bar is hidden on every path, including after an exception
        // above.
        progressBar.setVisibility(View.GONE);

    }

    public AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

            try {
                // The tapped position is saved to preferences and the whole list is sent to
                // VehicleMediator before VehicleActivity is started, so both are in place when it
                // opens.
                SharePreferenceHelper.setPreference(v.getContext(),
                        getString(R.string.share_vehicle_position), position);
                VehicleMediator.getInstance().sendNotification(VehicleMediator.SET_DATA, vehicleList);
                ActivityFactory.NewActivity(ActivityFactory.VEHICLE_ACTIVITY);
            } catch (Exception e) {
                ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't onclick listview", e));
            }
        }
    };

    @Override
    public void showToast(String message) {

        try {
            Toast.makeText(this, message,
                    Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't show toast", e));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        try {
            // The first back press shows the interstitial and returns without calling
            // super.onKeyDown. The flag is set first, so every later press falls through to the
            // default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && !isShownInterstitial) {

                isShownInterstitial = true;
                AdFactory.showInterstitial(AdFactory.ADMOB);

                return false;
            }
        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't keydown event", e));
        }

        return super.onKeyDown(keyCode, event);
    }
}
