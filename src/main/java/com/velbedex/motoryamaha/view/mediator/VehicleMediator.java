/*
 * Holds the vehicle list for the vehicle screen and passes it to an IVehicleView on request.
 * Storing and showing are split: SET_DATA only stores the notification body, and SHOW_VEHICLE_LIST
 * pushes whatever is stored. SET_DATA therefore has to arrive first, or the view receives null.
 * The notification names are prefixed with NAME, which keeps them distinct from MainMediator's
 * similarly named ones.
 */
package com.velbedex.motoryamaha.view.mediator;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;
import com.velbedex.motoryamaha.model.domain.vehicle.Vehicle;
import com.velbedex.motoryamaha.view.component.IVehicleView;

import java.util.ArrayList;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.mediator.Mediator;

public class VehicleMediator extends Mediator {

    public static final String NAME = "VehicleMediator";

    private static VehicleMediator instance = null;

    public static final String SHOW_VEHICLE_LIST = NAME + ".ShowVehicleList";
    public static final String SET_DATA = NAME + ".SetData";

    private ArrayList<Vehicle> vehicleList;

    private IVehicleView vehicleView;

    public VehicleMediator(String name, Object viewComponent) {
        super(name, viewComponent);
    }

    /**
     * Returns the facade's registered instance, registering one with a null view component on the
     * first call. VehicleActivity sets itself as view component right after this call.
     */
    public static VehicleMediator getInstance() {
        try {
            if (!ApplicationFacade.getInstance().hasMediator(NAME)) {
                ApplicationFacade.getInstance().registerMediator(new VehicleMediator(NAME, null));
            }

            instance = (VehicleMediator) ApplicationFacade.getInstance().retrieveMediator(NAME);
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
            SET_DATA
        };
    }

    @Override
    public void handleNotification(INotification notification) {
        if (notification.getName().equals(SHOW_VEHICLE_LIST)) {
            try {
                vehicleView = (IVehicleView)getViewComponent();
                // Sends the cached list as it is, including null. VehicleActivity treats a null or
                // empty list as a prompt to refresh.
                vehicleView.showVehicleList(vehicleList);
            } catch (Exception e) {
                sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't show vehicle list", e));
            }
        }

        if (notification.getName().equals(SET_DATA)) {
            try {
                vehicleList = (ArrayList<Vehicle>) notification.getBody();
            } catch (Exception e) {
                sendNotification("LogCommand",
                        LogFactory.newLogError(NAME, "Can't show vehicle list", e));
            }
        }
    }
}
