// Stand-in for Salesforce Marketing Cloud MobilePush SDK: the push module's settings, kept as given (no server is contacted).
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

/**
 * Collects the push settings through Builder but gives back only the notification options and a
 * toString summary, while the SDK's config also has getters for the other settings, such as
 * applicationId() and accessToken().
 */
public final class MarketingCloudConfig {
    private final String applicationId;
    private final String accessToken;
    private final String marketingCloudServerUrl;
    private final String mid;
    private final boolean analyticsEnabled;
    private final boolean piAnalyticsEnabled;
    private final boolean inboxEnabled;
    private final boolean geofencingEnabled;
    private final boolean proximityEnabled;
    private final NotificationCustomizationOptions notificationCustomizationOptions;

    private MarketingCloudConfig(Builder b) {
        applicationId = b.applicationId;
        accessToken = b.accessToken;
        marketingCloudServerUrl = b.marketingCloudServerUrl;
        mid = b.mid;
        analyticsEnabled = b.analyticsEnabled;
        piAnalyticsEnabled = b.piAnalyticsEnabled;
        inboxEnabled = b.inboxEnabled;
        geofencingEnabled = b.geofencingEnabled;
        proximityEnabled = b.proximityEnabled;
        notificationCustomizationOptions = b.notificationCustomizationOptions;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The builder that shapes each notification, or null when the default notification is used. */
    public NotificationCustomizationOptions notificationCustomizationOptions() {
        return notificationCustomizationOptions;
    }

    @Override
    public String toString() {
        return "MarketingCloudConfig(applicationId=" + applicationId + ", mid=" + mid + ", server=" + marketingCloudServerUrl
                + ", analytics=" + analyticsEnabled + ", piAnalytics=" + piAnalyticsEnabled + ", inbox=" + inboxEnabled
                + ", geofencing=" + geofencingEnabled + ", proximity=" + proximityEnabled + ", token set=" + (accessToken != null) + ")";
    }

    public static final class Builder {
        private String applicationId;
        private String accessToken;
        private String marketingCloudServerUrl;
        private String mid;
        private boolean analyticsEnabled;
        private boolean piAnalyticsEnabled;
        private boolean inboxEnabled;
        private boolean geofencingEnabled;
        private boolean proximityEnabled;
        private NotificationCustomizationOptions notificationCustomizationOptions;

        public Builder setApplicationId(String applicationId) { this.applicationId = applicationId; return this; }
        public Builder setAccessToken(String accessToken) { this.accessToken = accessToken; return this; }
        public Builder setMarketingCloudServerUrl(String url) { this.marketingCloudServerUrl = url; return this; }
        public Builder setMid(String mid) { this.mid = mid; return this; }
        public Builder setAnalyticsEnabled(boolean enabled) { this.analyticsEnabled = enabled; return this; }
        public Builder setPiAnalyticsEnabled(boolean enabled) { this.piAnalyticsEnabled = enabled; return this; }
        public Builder setInboxEnabled(boolean enabled) { this.inboxEnabled = enabled; return this; }
        public Builder setGeofencingEnabled(boolean enabled) { this.geofencingEnabled = enabled; return this; }
        public Builder setProximityEnabled(boolean enabled) { this.proximityEnabled = enabled; return this; }

        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) {
            this.notificationCustomizationOptions = options;
            return this;
        }

        /**
         * The context is ignored and no field is checked, so a builder with no application id or
         * access token still builds; the SDK's build rejects a config that lacks its required
         * values.
         */
        public MarketingCloudConfig build(Context context) {
            return new MarketingCloudConfig(this);
        }
    }
}
