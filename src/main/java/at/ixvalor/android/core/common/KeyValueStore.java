/*
 * Contract for typed reads and writes of boolean, int, long and string values under string keys,
 * with presence checks, single-key removal and a clear operation.
 */
package at.ixvalor.android.core.common;

/**
 * A string-keyed store of small values (PreferencesStore keeps them in SharedPreferences).
 */
public interface KeyValueStore {

    void remove(String key);

    String getStringOrEmpty(String key);

    void putLong(String key, Long value);

    boolean contains(String key);

    long getLongOrDefault(String key);

    void clear2();

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    /**
     * The only putter declared to return a result; the others return nothing.
     */
    boolean putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putString(String key, String value);
}
