package appstarts

import at.ixvalor.android.core.common.KeyValueStore

/**
 * Keeps the app-start count in the preferences; 0 before the first start.
 */
class AppStartsPreferences(private val preferences: KeyValueStore) : AppStartsReader, AppStartsWriter {

    override fun read(): Int = preferences.getInt(KEY_APP_STARTS, 0)

    override fun write(appStarts: Int) = preferences.putInt(KEY_APP_STARTS, appStarts)

    private companion object {
        const val KEY_APP_STARTS = "key_app_starts"
    }
}
