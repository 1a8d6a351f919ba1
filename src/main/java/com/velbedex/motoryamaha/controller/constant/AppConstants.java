/*
 * Application-wide constants.
 */
package com.velbedex.motoryamaha.controller.constant;

public class AppConstants {

    public static final String NAME = "AppConstants";

    /**
     * Raising it makes DatabaseHelper.onUpgrade run on the existing database.
     */
    public static final Integer DATABASE_VERSION = 1;
}
