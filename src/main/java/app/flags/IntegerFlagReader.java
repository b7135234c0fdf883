/*
 * Callable that keeps preferences, key and default for a deferred int read, which yields the
 * default when the key is missing.
 */
package app.flags;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

final class IntegerFlagReader implements Callable {
    private final SharedPreferences preferences;
    private final String key;
    private final Integer defaultValue;

    IntegerFlagReader(final SharedPreferences preferences, final String key, final Integer defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final Object call() {
        // getInt takes a primitive, so a null Integer default throws NullPointerException during
        // unboxing.
        return this.preferences.getInt(this.key, this.defaultValue);
    }
}
