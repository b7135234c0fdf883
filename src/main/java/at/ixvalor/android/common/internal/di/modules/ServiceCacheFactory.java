/*
 * Supplies the FormattedLabel returned by NetworkModule.providers.provideServiceCache, and throws
 * NullPointerException if it is null.
 */
package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

public final class ServiceCacheFactory {
    public static FormattedLabel provideServiceCache() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.providers.provideServiceCache());
    }
}
