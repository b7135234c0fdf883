/*
 * Supplies the common endpoint label from NetworkModule.providers with no inputs, and rejects
 * null.
 */
package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

public final class CommonEndpointFactory {
    public static FormattedLabel provideCommonEndpoint() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.providers.provideCommonEndpoint());
    }
}
