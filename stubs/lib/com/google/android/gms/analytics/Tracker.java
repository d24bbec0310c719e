// Stand-in for Google Analytics v4's Tracker: records each hit, with the current screen name, in the log
// instead of sending it to the analytics service.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final int configResId;
    private String screenName;

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put("&cd", screenName);
        Log.i("GoogleAnalytics", "tracker " + configResId + " hit " + hit);
    }
}
