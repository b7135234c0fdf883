/*
 * Produces the RemoteConfigRetrofitService from a Retrofit 1 RestAdapter through
 * AppModule.Companion.provideRemoteConfigService; that service declares the /api/v1/config calls.
 */
package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.common.config.RemoteConfigRetrofitService;

import retrofit.RestAdapter;

public final class RemoteConfigServiceFactory {
    public static RemoteConfigRetrofitService provideRemoteConfigService(
            RestAdapter retrofitConfigProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                AppModule.Companion
                        .provideRemoteConfigService(retrofitConfigProvider));
    }
}
