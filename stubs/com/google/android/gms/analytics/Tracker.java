/*
 * Stand-in for Google Analytics' Tracker, which no registry we reach serves: send() writes the hit,
 * with the tracking id and the current screen name, to the Android log under "GoogleAnalytics".
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(params);
        hit.put("&tid", trackingId);
        hit.put("&cd", screenName);
        Log.i("GoogleAnalytics", "hit " + hit);
    }
}
