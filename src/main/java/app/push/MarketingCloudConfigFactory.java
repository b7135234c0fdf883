package app.push;

import android.content.Context;

import bi.e_2;

import com.salesforce.marketingcloud.MarketingCloudConfig;

public final class MarketingCloudConfigFactory implements bi.f_2 {
    public static MarketingCloudConfig createConfig(Context context, ChainedNotificationBuilder chainedNotificationBuilder) {
        // Each call builds a new config around the given chained builder.
        return e_2.e(MarketingCloudModule.FACTORY.provideMarketingCloudConfig(context, chainedNotificationBuilder));
    }
}
