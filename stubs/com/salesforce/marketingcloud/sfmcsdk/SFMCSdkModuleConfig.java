// Stand-in for Salesforce Marketing Cloud MobilePush SDK: which modules SFMCSdk.configure sets up (here only the push module).
package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.MarketingCloudConfig;

public final class SFMCSdkModuleConfig {
    private final MarketingCloudConfig pushModuleConfig;

    private SFMCSdkModuleConfig(MarketingCloudConfig pushModuleConfig) {
        this.pushModuleConfig = pushModuleConfig;
    }

    public MarketingCloudConfig getPushModuleConfig() {
        return pushModuleConfig;
    }

    public static final class Builder {
        private MarketingCloudConfig pushModuleConfig;

        public MarketingCloudConfig getPushModuleConfig() {
            return pushModuleConfig;
        }

        public void setPushModuleConfig(MarketingCloudConfig pushModuleConfig) {
            this.pushModuleConfig = pushModuleConfig;
        }

        public SFMCSdkModuleConfig build() {
            return new SFMCSdkModuleConfig(pushModuleConfig);
        }
    }
}
