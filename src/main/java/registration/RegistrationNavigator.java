package registration;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.common.SessionLogout;

/**
 * Readies the app for a login that a registration link opens.
 */
public class RegistrationNavigator {

    private final SessionLogout sessionLogout;

    public RegistrationNavigator(@NonNull final SessionLogout sessionLogout) {
        this.sessionLogout = sessionLogout;
    }

    /**
     * Ends the session in memory, so the login that follows starts without a customer.
     */
    public void prepareLogin() {
        sessionLogout.logout();
    }
}
