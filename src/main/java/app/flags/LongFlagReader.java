/*
 * Callable that holds preferences, key and default for a later long read, which returns the
 * default when no value is stored under the key.
 */
package app.flags;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

final class LongFlagReader implements Callable {
    private final SharedPreferences preferences;
    private final String key;
    private final Long defaultValue;

    LongFlagReader(final SharedPreferences preferences, final String key, final Long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final Object call() {
        // The Long default is unboxed for getLong, so passing null throws NullPointerException.
        return this.preferences.getLong(this.key, this.defaultValue);
    }
}
