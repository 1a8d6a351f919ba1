/*
 * Pager adapter for the vehicle screen: one page a vehicle, showing its make, model, price and
 * description.
 */
package com.velbedex.motoryamaha.model.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.R;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;
import com.velbedex.motoryamaha.model.domain.vehicle.Vehicle;

import java.util.ArrayList;

public class VehiclePageAdapter extends PagerAdapter {

    public static final String NAME = "VehiclePageAdapter";

    private ArrayList<Vehicle> vehicleList;

    public VehiclePageAdapter(ArrayList<Vehicle> vehicleList) {
        this.vehicleList = vehicleList;
    }

    @Override
    public int getCount() {
        return vehicleList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity, because instantiateItem returns the page View itself as
        // its key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflation sits outside the try, so a layout failure reaches the pager instead of being
        // logged. attachToRoot is false because the page is added to the container explicitly
        // below.
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.page_vehicle, container, false);

        try {
            // Fields are filled in order. A null price throws at toPlainString, and the
            // description after it is then left as the layout defines it.
            Vehicle vehicle = vehicleList.get(position);

            ((TextView) page.findViewById(R.id.txtMake)).setText(vehicle.getMake());
            ((TextView) page.findViewById(R.id.txtModel)).setText(vehicle.getModel());
            ((TextView) page.findViewById(R.id.txtPrice)).setText(vehicle.getPrice().toPlainString());
            ((TextView) page.findViewById(R.id.txtDescription)).setText(vehicle.getDescription());
        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't show vehicle page", e));
        }

        // The page is added and returned even when filling it failed, so the pager gets a view for
        // every position. The returned page is the key later passed to isViewFromObject and
        // destroyItem.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast to View holds because instantiateItem only ever returns the inflated page as
        // the key.
        container.removeView((View) object);
    }
}
