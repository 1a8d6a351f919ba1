/*
 * Registers a single mediator named SplashMediator with the application facade, created without a
 * view component, and reuses it on later lookups. It declares no notification interests, so the
 * facade routes no notifications to handleNotification.
 */
package com.velbedex.motoryamaha.view.mediator;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.mediator.Mediator;

public class SplashMediator extends Mediator {

    public static final String NAME = "SplashMediator";

    private static SplashMediator instance = null;

    public SplashMediator(String name, Object viewComponent) {
        super(name, viewComponent);
    }

    /**
     * Creates and registers the mediator only when the facade has none under NAME. On failure it
     * logs the error and returns whatever instance was stored before, possibly null.
     */
    public static SplashMediator getInstance() {
        try {
            if (!ApplicationFacade.getInstance().hasMediator(NAME)) {
                ApplicationFacade.getInstance().registerMediator(new SplashMediator(NAME, null));
            }

            instance = (SplashMediator) ApplicationFacade.getInstance().retrieveMediator(NAME);
        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand",
                    LogFactory.newLogError(NAME, "Can't get instance", e));
        }

        return instance;
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[] {

        };
    }

    @Override
    public void handleNotification(INotification notification) {
        if (notification.getName().equals("")) {

        }
    }
}
