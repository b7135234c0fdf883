package at.ixvalor.android.common.internal.di.modules;

import android.content.Context;

/**
 * Forwards the given Context to ApplicationModule.companion, which decides what is returned for
 * it.
 */
public final class AppContextFactory implements bi.f_2 {
    public static Context provideAppContext(Context forWhom) {
        return bi.e_2.e(
                ApplicationModule.companion.provideAppContext(forWhom));
    }
}
