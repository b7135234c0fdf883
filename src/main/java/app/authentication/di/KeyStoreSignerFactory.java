/*
 * Returns the app.crypto.CipherProvider made by AuthenticationBiometricsModule's
 * provideBiometricKeyStoreNewApi, not provideBiometricKeyStore, from the given KeyStoreProvider;
 * null is rejected.
 */
package app.authentication.di;

import at.ixvalor.android.core.common.crypto.KeyStoreProvider;

public final class KeyStoreSignerFactory {
   public static app.crypto.CipherProvider provideKeyStoreSigner(KeyStoreProvider provider) {
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(AuthenticationBiometricsModule.Companion.provideBiometricKeyStoreNewApi(provider));
   }
}
