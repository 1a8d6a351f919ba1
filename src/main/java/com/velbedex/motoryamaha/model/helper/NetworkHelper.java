/*
 * Reports whether the device has a connected network by asking the ConnectivityManager about Wi-Fi
 * first, then mobile data, then whatever network is active, stopping at the first one that is
 * connected. Each step posts a debug log, and any exception makes the result false after the error
 * is logged.
 */
package com.velbedex.motoryamaha.model.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;

/**
 * NetworkHelper Class
 * @see 네트워크에 대한 헬퍼 함수 제공에 사용  
 */
public class NetworkHelper {
	//-------------------------------------------------------------------------
	// Constants
	//-------------------------------------------------------------------------
	public static final String NAME = "NetworkHelper";
	//-------------------------------------------------------------------------
	// Public Methods
	//-------------------------------------------------------------------------
	/**
	 * has connection
	 * @param context : context
	 * @return isConnected : isConnected
	 */
	public static boolean hasConnection(Context context)
	{
		Boolean isConnected = false;
		try {	
			Boolean activeNetwork = false;
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
				
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogDebug(NAME, "Check WIFI Network"));
			// getNetworkInfo returns null when the device has no network of this type, which the
			// null check treats as not connected.
			NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);	
			activeNetwork = (wifiNetwork != null && wifiNetwork.isConnected());
				
			if (activeNetwork) {
				//Wifi isConnected
				isConnected = true;
			} else {
				ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogDebug(NAME, "Check Mobile Network"));
				NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				activeNetwork = (mobileNetwork != null && mobileNetwork.isConnected());
					
				if (activeNetwork) {
					//Mobile isConnected
					isConnected = true;
				}
				else {
					// Reached only when neither Wi-Fi nor mobile data is connected, so only a
					// network of another type reported as active can still make the result true.
					ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogDebug(NAME, "Check Active Network"));
					NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
						
					// Both flags take the same value here, so the branch below only repeats the
					// assignment.
					isConnected = activeNetwork = (networkInfo != null && networkInfo.isConnected());
						
					if (activeNetwork) {
						//Active network isConnected
						isConnected = true;
					}
				}					
			}
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't check network connection", e));
		}
		return isConnected;
	}
}
