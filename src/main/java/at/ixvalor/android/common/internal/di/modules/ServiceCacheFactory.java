package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

/**
 * Returns a FormattedLabel, the type AuthenticationServiceFactory takes as its serviceCache
 * argument.
 */
public final class ServiceCacheFactory implements bi.f_2 {
    public static FormattedLabel provideServiceCache() {
        return bi.e_2.e(NetworkModule.providers.provideServiceCache());
    }
}
