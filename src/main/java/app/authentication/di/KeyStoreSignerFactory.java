package app.authentication.di;

import at.ixvalor.android.core.common.crypto.KeyStoreProvider;

public final class KeyStoreSignerFactory implements bi.f_2 {
   /**
    * Returns the module's signer provider under the CipherProvider type.
    */
   public static app.crypto.CipherProvider provideKeyStoreSigner(KeyStoreProvider provider) {
      return bi.e_2
              .e(AuthenticationBiometricsModule.INSTANCE.createSignerProvider(provider));
   }
}
