package at.ixvalor.android.common.internal.di.modules;

import android.content.Context;

import at.ixvalor.android.core.common.KeyValueStore;

/**
 * Context-only form; SharedConfigProviderFactory is the variant that also takes a name and mode.
 */
public final class ConfigProviderFactory implements bi.f_2 {
    public static KeyValueStore provideConfigProvider(Context context) {
        return bi.e_2.e(
                PreferencesModule.companion.provideConfigProvider(context));
    }
}
