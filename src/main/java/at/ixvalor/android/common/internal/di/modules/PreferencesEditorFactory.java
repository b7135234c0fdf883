/*
 * Gets a SharedPreferences.Editor for the given preferences through PreferencesModule.Companion;
 * edits on it persist only after apply or commit is called.
 */
package at.ixvalor.android.common.internal.di.modules;

import android.content.SharedPreferences;

public final class PreferencesEditorFactory {
    public static SharedPreferences.Editor providePreferencesEditor(SharedPreferences preferences) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                PreferencesModule.Companion.provideSharedPreferencesEditor(preferences));
    }
}
