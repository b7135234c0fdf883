package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

/**
 * Has no fields; every call reaches NetworkModule.providers, so any sharing of the result is
 * decided outside this class.
 */
public final class SessionStoreFactory implements bi.f_2 {
    public static FormattedLabel provideSessionStore() {
        return bi.e_2.e(NetworkModule.providers.provideSessionStore());
    }
}
