/*
 * Contract for requesting the vehicle list; the shown implementations return nothing and deliver
 * the list through a facade notification.
 */
package com.velbedex.motoryamaha.model.proxy;

public interface IVehicleData {

    public void getVehicleList();

}
