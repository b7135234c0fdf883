package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.common.push.RefreshDeviceTokenRetrofitRetrofitService;

import retrofit.RestAdapter;

/**
 * Uses PushModule.provider rather than NetworkModule; the RestAdapter is its only input, forwarded
 * unchanged.
 */
public final class RefreshDeviceTokenServiceFactory implements bi.f_2 {
    public static RefreshDeviceTokenRetrofitRetrofitService provideRefreshDeviceTokenService(
            RestAdapter paymentRestAdapter) {
        return bi.e_2.e(
                PushModule.provider.provideRefreshDeviceTokenService(paymentRestAdapter));
    }
}
