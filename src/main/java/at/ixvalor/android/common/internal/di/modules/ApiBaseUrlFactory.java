package at.ixvalor.android.common.internal.di.modules;

/**
 * Returns a plain String, while the endpoint factories return FormattedLabel.
 */
public final class ApiBaseUrlFactory implements bi.f_2 {
    public static String provideApiBaseUrl() {
        return bi.e_2.e(
                PreferencesModule.companion.provideApiBaseUrl());
    }
}
