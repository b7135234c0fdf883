/*
 * Returns the Context that AppModule.Companion.provideContext derives from the given one, and
 * fails fast with a NullPointerException on null.
 */
package at.ixvalor.android.common.internal.di.modules;

import android.content.Context;

public final class AppContextFactory {
    public static Context provideAppContext(Context forWhom) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                AppModule.Companion.provideContext(forWhom));
    }
}
