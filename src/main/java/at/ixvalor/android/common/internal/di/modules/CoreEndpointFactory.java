/*
 * Supplies the core endpoint label from NetworkModule.providers with no inputs, and rejects null.
 */
package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

public final class CoreEndpointFactory {
    public static FormattedLabel provideCoreEndpoint() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.providers.provideCoreEndpoint());
    }
}
