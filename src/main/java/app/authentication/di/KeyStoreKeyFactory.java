package app.authentication.di;

import at.ixvalor.android.core.common.crypto.KeyStoreProvider;

public final class KeyStoreKeyFactory implements bi.f_2 {
   /**
    * BiometricsKeyModule builds this key provider, also typed as CipherProvider.
    */
   public static app.crypto.CipherProvider provideKeyStoreKey(KeyStoreProvider provider) {
      return bi.e_2
              .e(BiometricsKeyModule.INSTANCE.createKeyProvider(provider));
   }
}
