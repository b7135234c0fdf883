/*
 * Opens SharedPreferences for the given Context, name and int mode, all forwarded unchanged to
 * PreferencesModule.Companion.provideSharedPreferences; PreferencesEditorFactory takes this type.
 */
package at.ixvalor.android.common.internal.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesProviderFactory {
    public static SharedPreferences providePreferences(
            Context context,
            String name,
            int mode) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                PreferencesModule.Companion.provideSharedPreferences(context, name, mode));
    }
}
