// Stand-in for Google Analytics v4 (play-services-analytics-impl, which no registry serves): the calls the app
// makes, with hits kept in memory and logged instead of sent to the analytics service.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** The resource is the tracker configuration (R.xml.global_tracker); its id names the tracker. */
    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }
}
