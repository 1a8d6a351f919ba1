/*
 * Grid adapter for the main screen: one cell a vehicle, showing its make, model and price.
 */
package com.velbedex.motoryamaha.model.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.R;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;
import com.velbedex.motoryamaha.model.domain.vehicle.Vehicle;

import java.util.ArrayList;

public class VehicleAdapter extends BaseAdapter {

    public static final String NAME = "VehicleAdapter";

    private ArrayList<Vehicle> vehicleList;

    /**
     * The list passed in is kept by reference. Rows later added to or removed from it change
     * getCount and getView for this adapter.
     */
    public VehicleAdapter(ArrayList<Vehicle> vehicleList) {
        this.vehicleList = vehicleList;
    }

    @Override
    public int getCount() {
        return vehicleList.size();
    }

    @Override
    public Object getItem(int position) {
        return vehicleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an id follows its row only while the list keeps
        // its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        try {
            // A recycled cell handed in by the grid is reused. Only a null convertView inflates
            // item_vehicle, with attachToRoot false because the grid attaches the cell itself.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle, parent, false);
            }

            // If this lookup or a field fails, the rest of the fill is skipped and the error is
            // logged below. This happens for a position out of range or a null price. Text already
            // set stays, and fields not reached keep what the recycled cell held.
            Vehicle vehicle = vehicleList.get(position);

            ((TextView) convertView.findViewById(R.id.txtMake)).setText(vehicle.getMake());
            ((TextView) convertView.findViewById(R.id.txtModel)).setText(vehicle.getModel());
            ((TextView) convertView.findViewById(R.id.txtPrice)).setText(vehicle.getPrice().toPlainString());
        } catch (Exception e) {
            // The adapter is not a command and has no sendNotification, so it goes through the
            // facade singleton. The cell is still returned; it is null only if inflation failed.
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't show vehicle", e));
        }

        return convertView;
    }
}
