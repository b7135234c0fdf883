/*
 * Supplies one shared Closeable whose close does nothing; of ignores both of its arguments and
 * returns that shared instance every time.
 */
package app.core;

import androidx.annotation.Nullable;

import at.ixvalor.android.ActivityComponent;

import java.io.Closeable;

public final class EmptyCloseable implements Closeable {
    /**
     * Built once, and the constructor keeps neither of its arguments.
     */
    private static final EmptyCloseable empty = new EmptyCloseable(false, null);

    private EmptyCloseable(boolean flag, @Nullable ActivityComponent activityComponent) {
    }

    public static EmptyCloseable of(boolean whitelabelSupportEnabled, @Nullable AllowEventFactory watcherFactory) {
        return empty;
    }

    @Override
    public final void close() {
    }

}
