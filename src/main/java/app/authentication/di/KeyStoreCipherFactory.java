package app.authentication.di;

import at.ixvalor.android.core.common.crypto.KeyStoreProvider;

public final class KeyStoreCipherFactory implements bi.f_2 {
   /**
    * Wraps the KeyStoreProvider in a CipherProvider through AuthenticationBiometricsModule.
    */
   public static app.crypto.CipherProvider provideKeyStoreCipher(KeyStoreProvider provider) {
      return bi.e_2
              .e(AuthenticationBiometricsModule.INSTANCE.createCipherProvider(provider));
   }
}
