/*
 * Factory functions for SharedPreferences-based storage. A default preferences name and mode are
 * kept as private constants and exposed through getters, so other modules that build stores from
 * them, as AppModule does, open the same file. The application data store uses its own fixed name
 * with the same private mode, keeping its entries apart from the default file.
 */
package at.ixvalor.android.common.internal.di.modules

import android.content.Context
import android.content.SharedPreferences
import app.core2.PreferencesStore
import at.ixvalor.android.core.common.KeyValueStore

interface PreferencesModule {

    companion object {
        fun provideSharedPreferences(
            context: Context,
            name: String,
            mode: Int
        ): SharedPreferences {
            // Preferences are opened through the application context, not through the context
            // passed in.
            return context.applicationContext.getSharedPreferences(name, mode)
        }

        fun provideSharedPreferencesEditor(sharedPreferences: SharedPreferences): SharedPreferences.Editor {
            // Each call returns a new Editor, and its changes take effect only after apply or
            // commit is called on it.
            return sharedPreferences.edit()
        }

        fun getDefaultPreferencesName(): String = DEFAULT_PREFERENCES_NAME

        fun getDefaultPreferencesMode(): Int = DEFAULT_PREFERENCES_MODE

        /**
         * The fixed name differs from the default one, so this store never shares keys with the
         * default preferences file.
         */
        fun provideApplicationDataStore(context: Context): KeyValueStore = PreferencesStore(context, "at.ixvalor.android.ApplicationDataStore", DEFAULT_PREFERENCES_MODE)

        fun providePreferencesStore(
            context: Context,
            defaultPreferencesName: String,
            defaultPreferencesMode: Int
        ): KeyValueStore {
            return PreferencesStore(context, defaultPreferencesName, defaultPreferencesMode)
        }

        private const val DEFAULT_PREFERENCES_NAME = "d"
        /**
         * MODE_PRIVATE lets only this app, or apps running under the same user id, read or write
         * the file.
         */
        private const val DEFAULT_PREFERENCES_MODE = Context.MODE_PRIVATE
    }
}
