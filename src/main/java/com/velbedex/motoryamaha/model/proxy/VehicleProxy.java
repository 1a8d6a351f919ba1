/*
 * Registers a single VehicleProxy with ApplicationFacade under NAME and forwards vehicle-list
 * requests to an IVehicleData implementation. Callers use getInstance and then getVehicleList. The
 * list arrives later as a notification, not as a return value.
 */
package com.velbedex.motoryamaha.model.proxy;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;

import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class VehicleProxy extends Proxy implements IVehicleData {

    public static final String NAME = "VehicleProxy";

    private static VehicleProxy instance = null;
    /**
     * Always the network-backed VehicleData here; VehicleDataDummy implements the same interface.
     */
    private IVehicleData vehicleData = new VehicleData();

    public VehicleProxy(String proxyName) {
        super(proxyName);
    }

    public static VehicleProxy getInstance() {

        try {
            if (!ApplicationFacade.getInstance().hasProxy(VehicleProxy.NAME)) {
                ApplicationFacade.getInstance().registerProxy(new VehicleProxy(VehicleProxy.NAME));
            }
            // The facade's registered proxy is returned even if a different instance was cached.
            // If an exception occurs, the previous cached value, possibly null, is returned.
            instance = (VehicleProxy) ApplicationFacade.getInstance().retrieveProxy(VehicleProxy.NAME);
        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get instance", e));
        }

        return instance;
    }

    @Override
    public void getVehicleList() {

        try {

            vehicleData.getVehicleList();

        } catch (Exception e) {
            sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get vehicle list", e));
        }
    }

}
