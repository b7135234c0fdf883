/*
 * Builds a KeyValueStore for the given name and mode by forwarding Context, name and mode to
 * PreferencesModule.Companion.providePreferencesStore; ConfigProviderFactory takes only a Context.
 */
package at.ixvalor.android.common.internal.di.modules;

import android.content.Context;

import at.ixvalor.android.core.common.KeyValueStore;

public final class SharedConfigProviderFactory {
    public static KeyValueStore provideSharedConfigProvider(
            Context context,
            String name,
            int mode) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                PreferencesModule.Companion.providePreferencesStore(context, name, mode));
    }
}
