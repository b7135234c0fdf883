/*
 * Builds a CipherAuthenticator from its four collaborators. The constructor is package-private, so
 * code in other packages gets instances only through this static method.
 */
package app.biometrics;

import at.ixvalor.android.core.common.authentication.biometrics.crypto.Encryptor;

import app.scheduling.CombinedSchedulerProvider;

import auth.TokenHolder;

import app.storage.AuthenticationStorage;

public final class CipherAuthenticatorFactory {

     public static CipherAuthenticator create(TokenHolder keyProvider, AuthenticationStorage prefs,
                                              Encryptor encryptor, CombinedSchedulerProvider scheduler) {
          return new CipherAuthenticator(keyProvider, prefs, encryptor, scheduler);
     }
}
