/*
 * Obtains an app.crypto.CipherProvider from a KeyStoreProvider via BiometricsKeyModule's
 * provideBiometricKeyStore, and rejects a null result.
 */
package app.authentication.di;

import at.ixvalor.android.core.common.crypto.KeyStoreProvider;

public final class KeyStoreKeyFactory {
   public static app.crypto.CipherProvider provideKeyStoreKey(KeyStoreProvider provider) {
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(BiometricsKeyModule.Companion.provideBiometricKeyStore(provider));
   }
}
