package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.common.push.RefreshDeviceTokenRetrofitRetrofitService;

import retrofit.RestAdapter;

/**
 * Uses RefreshServiceModule rather than NetworkModule; the RestAdapter is its only input, forwarded
 * unchanged.
 */
public final class RefreshDeviceTokenServiceFactory {
    public static RefreshDeviceTokenRetrofitRetrofitService provideRefreshDeviceTokenService(
            RestAdapter paymentRestAdapter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                RefreshServiceModule.RefreshServiceProvider.createRefreshService(paymentRestAdapter));
    }
}
