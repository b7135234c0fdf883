package at.ixvalor.android.common.internal.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Takes the same context, name and mode inputs as SharedConfigProviderFactory, but yields raw
 * SharedPreferences.
 */
public final class PreferencesProviderFactory implements bi.f_2 {
    public static SharedPreferences providePreferences(
            Context context,
            String name,
            int mode) {
        return bi.e_2.e(
                PreferencesModule.companion.providePreferences(context, name, mode));
    }
}
