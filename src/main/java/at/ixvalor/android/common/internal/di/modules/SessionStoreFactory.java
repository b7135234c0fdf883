/*
 * Supplies a FormattedLabel, not a store object, from NetworkModule.providers.provideSessionStore,
 * and rejects null.
 */
package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

public final class SessionStoreFactory {
    public static FormattedLabel provideSessionStore() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.providers.provideSessionStore());
    }
}
