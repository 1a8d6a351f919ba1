/*
 * Supplies a fixed list of six vehicles synchronously. It uses the same
 * "MainMediator.ShowVehicleList" notification as VehicleData, so it can replace VehicleData behind
 * IVehicleData without the receiving screen changing.
 */
package com.velbedex.motoryamaha.model.proxy;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;
import com.velbedex.motoryamaha.model.domain.vehicle.Vehicle;

import java.math.BigDecimal;
import java.util.ArrayList;

public class VehicleDataDummy implements IVehicleData {

    public static final String NAME = "VehicleDataDummy";

    @Override
    public void getVehicleList() {

        // Built fresh on every call, so each notification carries a new list.
        ArrayList<Vehicle> vehicleList = new ArrayList<Vehicle>();

        try {

            // Every entry has the same price and an empty image string.
            vehicleList.add(new Vehicle(1, "Honda", "Brio", "Deskripsi Mobil Brio", new BigDecimal(13000000), ""));
            vehicleList.add(new Vehicle(2, "Honda", "Mobilio", "Deskripsi Mobil Mobilio", new BigDecimal(13000000), ""));
            vehicleList.add(new Vehicle(3, "Toyota", "Agya", "Deskripsi Mobil Agya", new BigDecimal(13000000), ""));
            vehicleList.add(new Vehicle(4, "Toyota", "Yaris", "Deskripsi Mobil Yaris", new BigDecimal(13000000), ""));
            vehicleList.add(new Vehicle(5, "Daihatsu", "Ayla", "Deskripsi Mobil Ayla", new BigDecimal(13000000), ""));
            vehicleList.add(new Vehicle(6, "Ford", "Fiesto", "Deskripsi Mobil Fiesto", new BigDecimal(13000000), ""));

            // Sent immediately on the calling thread, unlike VehicleData, which notifies later
            // from onPostExecute.
            ApplicationFacade.getInstance().sendNotification("MainMediator.ShowVehicleList", vehicleList);

        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get vehicle list", e));
        }
    }
}
