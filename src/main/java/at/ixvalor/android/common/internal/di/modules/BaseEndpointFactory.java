package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

/**
 * Same no-argument shape as the other endpoint factories; only the NetworkModule method differs.
 */
public final class BaseEndpointFactory implements bi.f_2 {
    public static FormattedLabel provideBaseEndpoint() {
        return bi.e_2.e(NetworkModule.providers.provideBaseEndpoint());
    }
}
