/*
 * Shows a banner ad and loads and shows an interstitial ad through Google Mobile Ads, using one
 * shared Admob instance reached through getInstance. showAdmob builds an AdView and places it in
 * the activity's layoutAdmob container. loadAdmobInterstitial creates an InterstitialAd, keeps it
 * in a field and starts loading it; showAdmobInterstitial later shows that ad only if loading has
 * finished, so load must be called before show. Failures are caught and sent as error logs through
 * the ApplicationFacade "LogCommand" notification instead of being thrown.
 */
package com.velbedex.motoryamaha.model.helper;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.R;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Admob Helper
 * @see AdMob 을 처리할 때 사용한다.
 */
public class Admob {
	//=========================================================================
	// Constants
	//=========================================================================
	public static final String NAME = "Admob";
	//=========================================================================
	// Fields
	//=========================================================================
	private static Admob admob = null;
	/**
	 * Holds the banner view from the most recent showAdmob call; each call replaces it and adds
	 * another view to the container.
	 */
	private AdView adView;
	/**
	 * Set only by loadAdmobInterstitial, so it stays null until that method has run.
	 */
	private InterstitialAd interstitialAd;	
	private LinearLayout layoutAdmob;
	
	//=========================================================================
	// Public Core Get Methods
	//=========================================================================
	/**
	 * Admob의 인스턴스를 리턴한다.
	 * @return instance
	 */
	public static Admob getInstance() {
		// Creates the instance on the first call and returns the same one afterwards; if
		// construction throws, the error is logged and null is returned.
		try {
			if (admob == null) {
				admob = new Admob();
			}
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't create instance", e));
		}
		return admob;
	}

	//=========================================================================
	// Public Core Methods
	//=========================================================================
	/**
	 * banner 광고를 보여준다.
	 * @param ACTIVITY
	 */
	public void showAdmob(final Activity ACTIVITY) {
		// ACTIVITY이 있는 곳에 adView를 생성하여 준다.
		try {
			// ads visible flag
			if ( "TRUE".equals("TRUE") ) {
				// production flag: request without test device
				if ( "FALSE".equals("FALSE") ) {
					adView = new AdView(ACTIVITY);	
		        	adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
		        	adView.setAdSize(AdSize.SMART_BANNER);
					// The activity's layout must contain a view with id layoutAdmob; if
					// findViewById returns null, addView throws and the failure is logged instead
					// of a banner being shown.
					layoutAdmob = ACTIVITY.findViewById(R.id.layoutAdmob);
		        	layoutAdmob.setGravity(Gravity.CENTER);
					layoutAdmob.addView(adView);
		        	adView.loadAd(new AdRequest.Builder().build());
				}
				else {
					AdRequest adRequest = new AdRequest.Builder()
									.addTestDevice("YOUR_TEST_DEVICE_ID")
									.build();
					adView = new AdView(ACTIVITY);	
		        	adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
		        	adView.setAdSize(AdSize.SMART_BANNER);
					layoutAdmob = ACTIVITY.findViewById(R.id.layoutAdmob);
		        	layoutAdmob.setGravity(Gravity.CENTER);
					layoutAdmob.addView(adView);
		        	adView.loadAd(adRequest);
				}
			}				
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't show Admob", e));
		}
	}
	
	/**
	 * admob interstitial을 로드한다.
	 */
	public void loadAdmobInterstitial(final Activity ACTIVITY) {
		try {
			// ads visible flag
			if ( "TRUE".equals("TRUE") ) {
				// production flag: request without test device
				if ( "FALSE".equals("FALSE") ) {
					// A new InterstitialAd is created on each call, so an ad loaded earlier but
					// not yet shown is dropped.
					interstitialAd = new InterstitialAd(ACTIVITY);
					interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
					AdRequest ad = new AdRequest.Builder()
									.build();
					interstitialAd.loadAd(ad);		
				}
				else {
					interstitialAd = new InterstitialAd(ACTIVITY);
					interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
					AdRequest ad = new AdRequest.Builder()
									.addTestDevice("YOUR_TEST_DEVICE_ID")
									.build();
					interstitialAd.loadAd(ad);
				}
			}				
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't load Admob interstitial", e));
		}
	}
	
	/**
	 * admob interstitial을 보여준다.
	 */
	public void showAdmobInterstitial() {
		try {
			if ( "TRUE".equals("TRUE") ) {
				// If loadAdmobInterstitial was never called, interstitialAd is null and this
				// throws, which the catch below logs; an ad that is still loading is skipped, not
				// waited for.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}				
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't display Admob interstitial", e));
		}
	}
}
