// Stand-in for Google Analytics (play-services-analytics-impl): one instance per app holding the app-wide opt-out flag; no hits are sent.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private volatile boolean appOptOut;

    private GoogleAnalytics() {}

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
    }

    public boolean getAppOptOut() {
        return appOptOut;
    }
}
