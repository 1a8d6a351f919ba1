/*
 * Shows the cached vehicle list as swipeable pages, with a toolbar title that tracks the current
 * page. onCreate binds the activity to VehicleMediator as its view, reads the saved page position,
 * shows the progress bar and sends SHOW_VEHICLE_LIST. The mediator answers synchronously by
 * calling showVehicleList, which builds the pager and hides the bar. Later page changes go through
 * onPageChange to setPosition. Each method catches its own exceptions and forwards them as
 * LogCommand notifications instead of letting them escape.
 */
package com.velbedex.motoryamaha.view.component;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.R;
import com.velbedex.motoryamaha.model.adapter.VehiclePageAdapter;
import com.velbedex.motoryamaha.model.domain.analytics.Analytics;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;
import com.velbedex.motoryamaha.model.domain.vehicle.Vehicle;
import com.velbedex.motoryamaha.model.helper.SharePreferenceHelper;
import com.velbedex.motoryamaha.view.mediator.VehicleMediator;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;

import org.puremvc.java.multicore.patterns.mediator.Mediator;

public class VehicleActivity extends AppCompatActivity implements IVehicleView {

    public static final String NAME = "VehicleActivity";

    public Toolbar toolbar;

    private ViewPager viewPager;

    private VehiclePageAdapter vehiclePageAdapter;

    private SmoothProgressBar progressBar;

    private Mediator mediator;

    /**
     * Page index to open first, read from shared preferences in onCreate with 0 as the default.
     */
    private Integer currentPosition;

    @Override
    protected void onStart() {
        try {
            super.onStart();

            // Reports the screen under NAME to the analytics command on every start, not only on
            // first creation.
            Analytics analytics = new Analytics(VehicleActivity.this, NAME);
            ApplicationFacade.getInstance().sendNotification("StartGoogleAnalyticCommand", analytics);
        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't start", e));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_vehicle);

            mediator = VehicleMediator.getInstance();
            // Must come before the SHOW_VEHICLE_LIST notification below, because the mediator
            // casts its view component to IVehicleView and calls back into this activity.
            mediator.setViewComponent(this);

            toolbar = findViewById(R.id.toolbarMain);
            setSupportActionBar(toolbar);

            // Looked up before the notification is sent, because showVehicleList runs during that
            // send and hides this bar.
            progressBar = findViewById(R.id.progressbarMain);

            currentPosition = SharePreferenceHelper.getPreference(this, getString(R.string.share_vehicle_position), 0);

            progressBar.setVisibility(View.VISIBLE);
            mediator.sendNotification(VehicleMediator.SHOW_VEHICLE_LIST);

            AdFactory.showBanner(AdFactory.ADMOB, this);
        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't create activity", e));
        }
    }

    @Override
    public void showVehicleList(ArrayList<Vehicle> vehicleList) {
        try {
            if (vehicleList != null) {
                if (vehicleList.size() > 0) {
                    vehiclePageAdapter = new VehiclePageAdapter(vehicleList);

                    viewPager = findViewById(R.id.pager);
                    viewPager.setAdapter(vehiclePageAdapter);
                    viewPager.addOnPageChangeListener(onPageChange);
                    // The stored position is not checked against the list size; the pager clamps
                    // it to the last page.
                    viewPager.setCurrentItem(currentPosition);

                    // Sets the title explicitly for the page the pager restored.
                    setPosition(viewPager.getCurrentItem());
                } else {
                    showToast(getString(R.string.refresh_data));
                }
            } else {
                showToast(getString(R.string.refresh_data));
            }
        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't show vehicle list", e));
        }

        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String message) {
        try {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't show toast", e));
        }
    }

    /**
     * Sets the title to the one-based page number and the adapter's page count, so position 0 of 4
     * pages shows 1 and 4. It needs vehiclePageAdapter, which exists only after a non-empty list
     * has been shown.
     */
    private void setPosition(Integer position) {
        try {
            getSupportActionBar().setTitle(getString(R.string.motor) + " " + String.valueOf(position + 1) + " dari " + String.valueOf(vehiclePageAdapter.getCount()));
        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't page changed", e));
        }
    }

    /**
     * Only page selection is acted on, and it retitles the toolbar. Scroll progress and scroll
     * state changes are ignored.
     */
    private ViewPager.OnPageChangeListener onPageChange = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            try {
                setPosition(position);
            } catch (Exception e) {
                ApplicationFacade.getInstance().sendNotification("LogCommand",
                        LogFactory.newLogError(NAME, "Can't page selected", e));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
