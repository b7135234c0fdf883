package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

/**
 * Takes no inputs; the label comes entirely from NetworkModule.providers.
 */
public final class CoreEndpointFactory implements bi.f_2 {
    public static FormattedLabel provideCoreEndpoint() {
        return bi.e_2.e(NetworkModule.providers.provideCoreEndpoint());
    }
}
