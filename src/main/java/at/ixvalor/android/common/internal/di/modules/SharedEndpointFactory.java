/*
 * Supplies the shared endpoint label from NetworkModule.providers with no inputs, and rejects
 * null.
 */
package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

public final class SharedEndpointFactory {
    public static FormattedLabel provideSharedEndpoint() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.providers.provideSharedEndpoint());
    }
}
