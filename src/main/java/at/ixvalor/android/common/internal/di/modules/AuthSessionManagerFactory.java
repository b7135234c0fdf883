package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.authentication.shared.UserNameUrlInterceptor;
import at.ixvalor.android.core.common.session.CustomerSession;

/**
 * Yields a UserNameUrlInterceptor built through NetworkModule from the given CustomerSession.
 */
public final class AuthSessionManagerFactory implements bi.f_2 {
    public static UserNameUrlInterceptor provideAuthSessionManager(
            CustomerSession customerInMemorySession) {
        return bi.e_2.e(
                NetworkModule.providers.provideAuthSessionManager(customerInMemorySession));
    }
}
