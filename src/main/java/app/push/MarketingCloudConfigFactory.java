/*
 * Builds the Marketing Cloud config from the context and the chained notification builder via
 * MarketingCloudFactory. Dagger's checkNotNullFromProvides throws at once if that call returns
 * null.
 */
package app.push;

import android.content.Context;

import dagger.internal.Preconditions;

import com.salesforce.marketingcloud.MarketingCloudConfig;

public final class MarketingCloudConfigFactory {
    public static MarketingCloudConfig createConfig(Context context, ChainedNotificationBuilder chainedNotificationBuilder) {
        return Preconditions.checkNotNullFromProvides(MarketingCloudModule.MarketingCloudFactory.createConfig(context, chainedNotificationBuilder));
    }
}
