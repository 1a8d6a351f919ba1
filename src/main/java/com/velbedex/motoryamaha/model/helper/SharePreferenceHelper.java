/*
 * Stores and reads integer and string values in the app's default SharedPreferences, with the
 * overload chosen by the value type. Writes use commit, so they finish synchronously before the
 * method returns. Failures are logged through the "LogCommand" notification, and a failed read
 * returns an empty string or 0 rather than the caller's default.
 */
package com.velbedex.motoryamaha.model.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;

/**
 * Share Preference Helper
 * @see 기본 SharedPreferences 값을 저장하고 읽을 때 사용한다.
 */
public class SharePreferenceHelper {
	//=========================================================================
	// Constants
	//=========================================================================
	public static final String NAME = "SharePreferenceHelper";
	
	//=========================================================================
	// Public Core Methods
	//=========================================================================
	/**
	 * integer preference를 저장한다.
	 * @param CONTEXT
	 * @param PREFERENCE_KEY
	 * @param INTEGER
	 */
	public static void setPreference(Context CONTEXT, final String PREFERENCE_KEY, final Integer INTEGER) {
		try {
			// The application context gives the same default preferences file whichever activity
			// or service calls.
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CONTEXT.getApplicationContext());
			SharedPreferences.Editor editor = prefs.edit();
			// INTEGER is unboxed here, so a null value throws and is logged instead of being
			// stored.
			editor.putInt(PREFERENCE_KEY, INTEGER);
			editor.commit();
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't set integer preference", e));
		}
	}
	
	/**
	 * string preference를 저장한다.
	 * @param CONTEXT
	 * @param PREFERENCE_KEY
	 * @param STRING
	 */
	public static void setPreference(Context CONTEXT, final String PREFERENCE_KEY, final String STRING) {
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CONTEXT.getApplicationContext());
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(PREFERENCE_KEY, STRING);
			editor.commit();
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't set string preference", e));
		}
	}
	
	/**
	 * preference를 리턴한다.
	 * @param CONTEXT
	 * @param PREFERENCE_KEY
	 * @param DEFAULT_VALUE
	 * @return string preference
	 */
	public static String getPreference(Context CONTEXT, final String PREFERENCE_KEY, final String DEFAULT_VALUE) {
		String preferenceValue = "";
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CONTEXT.getApplicationContext());
			// If the key holds a non-string value, getString throws ClassCastException, and the
			// catch turns that into an empty string rather than DEFAULT_VALUE.
			preferenceValue = prefs.getString(PREFERENCE_KEY, DEFAULT_VALUE);
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get string preference", e));
		}
		return preferenceValue;
	}
	
	/**
	 * integer preference를 리턴한다.
	 * @param CONTEXT
	 * @param PREFERENCE_KEY
	 * @param DEFAULT_VALUE
	 * @return integer preference
	 */
	public static Integer getPreference(Context CONTEXT, final String PREFERENCE_KEY, final Integer DEFAULT_VALUE) {
		// 0 is returned only when the read fails; a missing key yields DEFAULT_VALUE, and a null
		// DEFAULT_VALUE is unboxed for getInt and fails the same way.
		Integer preferenceValue = 0;
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CONTEXT.getApplicationContext());
			preferenceValue = prefs.getInt(PREFERENCE_KEY, DEFAULT_VALUE);
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get integer preference", e));
		}
		return preferenceValue;
	}
}
