/*
 * Caches the vehicle list for the main screen and hands it to an IMainView, asking VehicleProxy
 * for data when nothing usable is cached. getInstance keeps one registered instance in the facade,
 * created without a view component, so the screen must set itself as view component before a show
 * reaches it. Only SHOW_VEHICLE_LIST writes the cache. GET_VEHICLE_LIST reuses the cache while it
 * is non-empty, and REFRESH always fetches again.
 */
package com.velbedex.motoryamaha.view.mediator;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;
import com.velbedex.motoryamaha.model.domain.vehicle.Vehicle;
import com.velbedex.motoryamaha.model.proxy.VehicleProxy;
import com.velbedex.motoryamaha.view.component.IMainView;

import java.util.ArrayList;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.mediator.Mediator;

public class MainMediator extends Mediator {

    public static final String NAME = "MainMediator";

    private static MainMediator instance = null;

    public static final String GET_VEHICLE_LIST = "MainMediator.GetVehicleList";
    public static final String SHOW_VEHICLE_LIST = "MainMediator.ShowVehicleList";
    public static final String REFRESH = "MainMediator.Refresh";

    private ArrayList<Vehicle> vehicleList;

    private IMainView mainView;

    public MainMediator(String name, Object viewComp) {
        super(name, viewComp);
    }

    /**
     * Registers a mediator under NAME on first use and then returns the one the facade holds. If a
     * facade call throws, the error is logged and the previously stored instance, possibly null,
     * is returned.
     */
    public static MainMediator getInstance() {
        try {
            if (!ApplicationFacade.getInstance().hasMediator(NAME)) {
                ApplicationFacade.getInstance().registerMediator(new MainMediator(NAME, null));
            }

            instance = (MainMediator) ApplicationFacade.getInstance().retrieveMediator(NAME);
        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand",
                    LogFactory.newLogError(NAME, "Can't get instance", e));
        }

        return instance;
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[] {
            SHOW_VEHICLE_LIST,
            GET_VEHICLE_LIST,
            REFRESH
        };
    }

    @Override
    public void handleNotification(INotification notification) {
        // A null cache and an empty cache both trigger a fetch. A list with at least one vehicle
        // is shown directly without asking the proxy.
        if (notification.getName().equals(GET_VEHICLE_LIST)) {
            try {
                if (vehicleList == null) {
                    VehicleProxy.getInstance().getVehicleList();
                } else if (vehicleList.size() == 0){
                    VehicleProxy.getInstance().getVehicleList();
                } else {
                    mainView = (IMainView)getViewComponent();
                    mainView.showVehicleList(vehicleList);
                }
            } catch (Exception e) {
                sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get vehicle list", e));
            }
        }

        if (notification.getName().equals(REFRESH)) {
            try {
                VehicleProxy.getInstance().getVehicleList();
            } catch (Exception e) {
                sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't refresh", e));
            }
        }

        if (notification.getName().equals(SHOW_VEHICLE_LIST)) {
            try {
                // The body replaces the cache even when it is null or empty, so the next
                // GET_VEHICLE_LIST fetches again.
                vehicleList = (ArrayList<Vehicle>) notification.getBody();
                mainView = (IMainView)getViewComponent();
                mainView.showVehicleList(vehicleList);
            } catch (Exception e) {
                sendNotification("LogCommand",
                        LogFactory.newLogError(NAME, "Can't show vehicle list", e));
            }
        }
    }
}
