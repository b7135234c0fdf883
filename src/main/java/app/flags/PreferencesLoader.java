/*
 * Callable that opens a fixed-name SharedPreferences file in private mode (0) from the stored
 * context when it is run.
 */
package app.flags;

import android.content.Context;

import java.util.concurrent.Callable;

final class PreferencesLoader implements Callable {
    private final Context context;

    PreferencesLoader(final Context context) {
        this.context = context;
    }

    public final Object call() {
        return this.context.getSharedPreferences("google_sdk_flags", 0);
    }
}
