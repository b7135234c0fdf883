/*
 * Callable that stores preferences, key and default so that one boolean read can be run later,
 * returning the default when the key is absent.
 */
package app.flags;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

final class BooleanFlagReader implements Callable {
    private final SharedPreferences preferences;
    private final String key;
    private final Boolean defaultValue;

    BooleanFlagReader(final SharedPreferences preferences, final String key, final Boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final Object call() {
        // Unboxes defaultValue, so a null default throws NullPointerException here.
        return this.preferences.getBoolean(this.key, this.defaultValue);
    }
}
