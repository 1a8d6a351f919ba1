package com.velbedex.motoryamaha.model.domain.analytics;

import android.app.Activity;

/**
 * Analytics Class
 * @see "StartGoogleAnalyticCommand"로 보내는 화면 조회 한 건.
 */
public class Analytics {
	//-------------------------------------------------------------------------
	// Constants
	//-------------------------------------------------------------------------
	public static final String NAME = "Analytics";
	//-------------------------------------------------------------------------
	// Fields
	//-------------------------------------------------------------------------
	private Activity activity;
	private String screenName;
	//-------------------------------------------------------------------------
	// Constructor
	//-------------------------------------------------------------------------
	/**
	 * constructor
	 * @param activity : the screen that was started
	 * @param screenName : the name the screen view is sent under
	 */
	public Analytics(Activity activity, String screenName) {
		this.activity = activity;
		this.screenName = screenName;
	}
	//-------------------------------------------------------------------------
	// Public Methods
	//-------------------------------------------------------------------------
	public Activity getActivity() {
		return activity;
	}

	public String getScreenName() {
		return screenName;
	}
}
