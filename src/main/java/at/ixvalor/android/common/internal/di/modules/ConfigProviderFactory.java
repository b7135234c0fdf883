/*
 * Obtains the application KeyValueStore from a Context through
 * PreferencesModule.Companion.provideApplicationDataStore, and throws on a null result.
 */
package at.ixvalor.android.common.internal.di.modules;

import android.content.Context;

import at.ixvalor.android.core.common.KeyValueStore;

public final class ConfigProviderFactory {
    public static KeyValueStore provideConfigProvider(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                PreferencesModule.Companion.provideApplicationDataStore(context));
    }
}
