/*
 * Vehicle-screen contract: render a supplied vehicle list and show a short message to the user.
 */
package com.velbedex.motoryamaha.view.component;

import com.velbedex.motoryamaha.model.domain.vehicle.Vehicle;

import java.util.ArrayList;

public interface IVehicleView {

    public void showVehicleList(ArrayList<Vehicle> vehicleList);

    public void showToast(String message);
}
