package app.security;

import at.ixvalor.android.core.common.crypto.KeyStoreProvider;

import bi.f_2;

import crypto.CipherProvider;

public final class KeyStoreProviderModule implements f_2 {

    /**
     * Despite its name, this returns a CipherProvider built from the key store provider.
     */
    public static CipherProvider provideKeyStore(KeyStoreProvider keyStoreProvider) {
        return bi.e_2.e(CipherFactory.factory.create(keyStoreProvider));
    }
}
