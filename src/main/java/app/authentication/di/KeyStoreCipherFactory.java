/*
 * Builds an app.crypto.CipherProvider from a KeyStoreProvider using
 * AuthenticationBiometricsModule's provideBiometricKeyStore, throwing a NullPointerException if
 * that returns null.
 */
package app.authentication.di;

import at.ixvalor.android.core.common.crypto.KeyStoreProvider;

public final class KeyStoreCipherFactory {
   public static app.crypto.CipherProvider provideKeyStoreCipher(KeyStoreProvider provider) {
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(AuthenticationBiometricsModule.Companion.provideBiometricKeyStore(provider));
   }
}
