/*
 * Checks which navigation action the callbacks built from an AuthenticationResult pick, with the
 * login method fixed and only the consent and biometric flags varied.
 */
package at.ixvalor.android.authentication;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import at.ixvalor.android.R;
import at.ixvalor.android.core.common.authentication.AuthenticationResult;
import at.ixvalor.android.core.common.authentication.shared.AuthenticationMethod;

/** J4: after a login the data consent is asked first, then the biometric setup, else the login host continues. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationCallbacksTest {

    private static int actionFor(boolean consentGiven, boolean biometricSetupRequired) {
        return AuthenticationCallbacks.create(
                new AuthenticationResult(consentGiven, biometricSetupRequired, AuthenticationMethod.USERNAME_PASSWORD)).getActionId();
    }

    @Test
    public void routesByConsentThenBiometrics() {
        // Consent is checked first, so the biometric flag is ignored while consent is missing;
        // with consent given, a needed biometric setup routes to setup, and needing neither leads
        // to the authenticated action.
        assertEquals(R.id.action_data_consent, actionFor(false, true));
        assertEquals(R.id.action_setup_biometric_authentication, actionFor(true, true));
        assertEquals(R.id.authenticated_action, actionFor(true, false));
    }
}
