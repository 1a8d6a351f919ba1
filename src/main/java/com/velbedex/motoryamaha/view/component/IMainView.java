/*
 * Main-screen contract implemented by MainActivity: request the vehicle list, render it, and show
 * a short message.
 */
package com.velbedex.motoryamaha.view.component;

import com.velbedex.motoryamaha.model.domain.vehicle.Vehicle;

import java.util.ArrayList;

public interface IMainView {

    public void getVehicleList(Boolean refresh);

    public void showVehicleList(ArrayList<Vehicle> vehicleList);

    public void showToast(String message);

}
