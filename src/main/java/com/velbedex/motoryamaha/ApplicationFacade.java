/*
 * The application's PureMVC MultiCore facade. It registers the commands for the notifications that
 * the code sends by name, and keeps the activity handed to startUp, from which ActivityFactory
 * starts every other screen.
 */
package com.velbedex.motoryamaha;

import android.app.Activity;

import com.velbedex.motoryamaha.controller.command.LogCommand;
import com.velbedex.motoryamaha.controller.command.StartGoogleAnalyticCommand;

import org.puremvc.java.multicore.patterns.facade.Facade;

public class ApplicationFacade extends Facade {

    public static final String NAME = "ApplicationFacade";

    private static ApplicationFacade instance = null;

    private Activity activity;

    protected ApplicationFacade(String key) {
        super(key);
    }

    public static synchronized ApplicationFacade getInstance() {
        if (instance == null) {
            instance = new ApplicationFacade(NAME);
        }
        return instance;
    }

    @Override
    protected void initializeController() {
        super.initializeController();
        registerCommand(LogCommand.NAME, new LogCommand());
        registerCommand(StartGoogleAnalyticCommand.NAME, new StartGoogleAnalyticCommand());
    }

    public void startUp(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
