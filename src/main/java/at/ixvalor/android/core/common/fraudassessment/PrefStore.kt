/*
 * Stores long and string values in a named SharedPreferences file opened from the application
 * context. One editor is created once and reused, and each write puts the value and commits at
 * once, so the call blocks until the value is stored.
 */
package at.ixvalor.android.core.common.fraudassessment

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

@SuppressLint("CommitPrefEdits")
class PrefStore(context: Context, prefName: String, defaultPreferencesMode: Int) {
    private val prefs = context.applicationContext.getSharedPreferences(prefName, defaultPreferencesMode)
    private val editor: SharedPreferences.Editor = prefs.edit()

    fun readLong(key: String, defaultValue: Long): Long {
        return prefs.getLong(key, defaultValue)
    }

    fun readString(key: String, defaultValue: String): String? {
        return prefs.getString(key, defaultValue)
    }

    fun writeLong(key: String, value: Long) {
        editor.putLong(key, value).commit()
    }

    fun writeString(key: String, value: String?) {
        editor.putString(key, value).commit()
    }
}
