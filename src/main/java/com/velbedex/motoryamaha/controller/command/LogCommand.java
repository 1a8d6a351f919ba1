/*
 * Handles "LogCommand": writes the Log in the notification body to android.util.Log at the level
 * its type names, with the throwable when the details are one.
 */
package com.velbedex.motoryamaha.controller.command;

import com.velbedex.motoryamaha.model.domain.log.Log;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.command.SimpleCommand;

public class LogCommand extends SimpleCommand {

    public static final String NAME = "LogCommand";

    @Override
    public void execute(INotification notification) {
        try {
            Log log = (Log) notification.getBody();
            Throwable throwable = log.getDetails() instanceof Throwable ? (Throwable) log.getDetails() : null;

            switch (log.getLogType()) {
                case ERROR_LOG:
                    android.util.Log.e(log.getTag(), log.getMessage(), throwable);
                    break;
                case INFO_LOG:
                    android.util.Log.i(log.getTag(), log.getMessage(), throwable);
                    break;
                case DEBUG_LOG:
                    android.util.Log.d(log.getTag(), log.getMessage(), throwable);
                    break;
                case VERBOSE_LOG:
                    android.util.Log.v(log.getTag(), log.getMessage(), throwable);
                    break;
            }
        } catch (Exception e) {
            // Reporting through "LogCommand" again would come back here, so this one goes straight
            // to the Android log.
            android.util.Log.e(NAME, "Can't write log", e);
        }
    }
}
