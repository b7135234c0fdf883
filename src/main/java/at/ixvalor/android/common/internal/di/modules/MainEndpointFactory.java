/*
 * Supplies the main endpoint label from NetworkModule.providers with no inputs, and rejects null.
 */
package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

public final class MainEndpointFactory {
    public static FormattedLabel provideMainEndpoint() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.providers.provideMainEndpoint());
    }
}
