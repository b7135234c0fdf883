// Stand-in for Salesforce Marketing Cloud MobilePush SDK: holds the SDK log level.
package com.salesforce.marketingcloud;

import android.util.Log;

public final class MarketingCloudSdk {
    private static volatile int logLevel = Log.WARN;

    private MarketingCloudSdk() {}

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }
}
