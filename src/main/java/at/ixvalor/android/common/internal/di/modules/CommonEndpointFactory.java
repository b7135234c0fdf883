package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

/**
 * Same no-argument shape as the other endpoint factories; only the NetworkModule method differs.
 */
public final class CommonEndpointFactory implements bi.f_2 {
    public static FormattedLabel provideCommonEndpoint() {
        return bi.e_2.e(NetworkModule.providers.provideCommonEndpoint());
    }
}
