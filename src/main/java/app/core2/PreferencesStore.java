/*
 * Implements KeyValueStore over one named SharedPreferences file opened from the application
 * context. Reads go straight to the preferences. Every write goes through a single editor created
 * in the constructor and is committed at once, so each put or remove is written synchronously
 * before the method returns.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import at.ixvalor.android.core.common.KeyValueStore;

public class PreferencesStore implements KeyValueStore {

    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    /**
     * The lint check is suppressed because the editor created here is committed only by later
     * writes.
     */
    @SuppressLint("CommitPrefEdits")
    public PreferencesStore(
            final Context context,
            final String name,
            final int mode
    ) {
        // Uses the application context, so the store keeps no reference to the context that was
        // passed in.
        this.preferences = context.getApplicationContext().getSharedPreferences(name, mode);
        this.editor = this.preferences.edit();
    }

    @Override
    public void remove(final String key) {
        editor.remove(key).commit();
    }

    @Override
    public String getStringOrEmpty(final String key) {
        return getString(key, "");
    }

    @Override
    public void putLong(final String key, final Long value) {
        // value is unboxed to long, so a null Long throws NullPointerException.
        editor.putLong(key, value).commit();
    }

    @Override
    public boolean contains(final String key) {
        return preferences.contains(key);
    }

    @Override
    public long getLongOrDefault(final String key) {
        // Returns -1 when the key is absent, so a key that was never stored yields -1.
        return preferences.getLong(key, -1L);
    }

    @Override
    public void clear2() {
        // Uses a fresh editor and removes every key in this preferences file, not only those
        // written through this store.
        preferences.edit().clear().commit();
    }

    @Override
    public boolean getBoolean(final String key, final boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public int getInt(final String key, final int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public long getLong(final String key, final long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public String getString(final String key, final String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public boolean putBoolean(final String key, final boolean value) {
        // Only this write returns the commit result; the other puts discard it.
        return editor.putBoolean(key, value).commit();
    }

    @Override
    public void putInt(final String key, final int value) {
        editor.putInt(key, value).commit();
    }

    @Override
    public void putString(final String key, final String value) {
        editor.putString(key, value).commit();
    }
}
