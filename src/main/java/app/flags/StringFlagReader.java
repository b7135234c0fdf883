/*
 * Callable that keeps preferences, key and default so that a string read can run later, returning
 * the default when the key is absent.
 */
package app.flags;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

final class StringFlagReader implements Callable {
    private final SharedPreferences preferences;
    private final String key;
    private final String defaultValue;

    StringFlagReader(final SharedPreferences preferences, final String key, final String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final Object call() {
        // No unboxing happens here, so a null default is allowed and is returned as null for a
        // missing key.
        return this.preferences.getString(this.key, this.defaultValue);
    }
}
