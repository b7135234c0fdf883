/*
 * A setup event carrying the Cipher that the view model hands to CipherAuthenticator.
 */
package at.ixvalor.android.authentication.biometrics.setup;

import javax.crypto.Cipher;

final class CipherSetupEvent implements SetupEvent {

    final Cipher cipher;

    CipherSetupEvent(Cipher cipher) {
        this.cipher = cipher;
    }
}
