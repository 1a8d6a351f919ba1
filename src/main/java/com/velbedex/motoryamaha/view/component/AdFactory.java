/*
 * Routes ad requests by provider name to the Admob helper, and names other than ADMOB are ignored.
 * Banners use a fresh Admob object per call. Interstitials go through Admob.getInstance(), so the
 * instance loaded by loadInterstitial is the one that showInterstitial later shows.
 */
package com.velbedex.motoryamaha.view.component;

import android.app.Activity;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;
import com.velbedex.motoryamaha.model.helper.Admob;

public class AdFactory {

    public static final String NAME = "AdFactory";
    public static final String ADMOB = NAME + ".AdMob";

    public static void showBanner(String adName, Activity activity) {

        try {
            if (adName.equals(ADMOB)) {
                // A new helper per banner; nothing here keeps a reference to it.
                Admob admob = new Admob();
                admob.showAdmob(activity);
            }
        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't show banner", e));
        }
    }

    /**
     * Loads into the shared Admob instance that showInterstitial uses; MainActivity loads in
     * onCreate and shows on its first back press.
     */
    public static void loadInterstitial(String adName, Activity activity) {

        try {
            if (adName.equals(AdFactory.ADMOB)) {
                Admob.getInstance().loadAdmobInterstitial(activity);
            }
        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't load interstitial", e));
        }
    }

    public static void showInterstitial(String adName) {

        try {
            if (adName.equals(AdFactory.ADMOB)) {
                Admob.getInstance().showAdmobInterstitial();
            }
        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't show interstitial", e));
        }

    }
}
