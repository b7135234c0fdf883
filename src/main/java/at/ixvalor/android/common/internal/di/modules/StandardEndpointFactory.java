/*
 * Supplies the standard endpoint label from NetworkModule.providers with no inputs, and throws if
 * it is null.
 */
package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

public final class StandardEndpointFactory {
    public static FormattedLabel provideStandardEndpoint() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.providers.provideStandardEndpoint());
    }
}
