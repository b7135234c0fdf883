/*
 * Provides the CipherProvider that AuthenticationBiometricsModule's companion builds from the
 * given KeyStoreProvider, and throws NullPointerException through Dagger's check if it returns
 * null.
 */
package app.security;

import at.ixvalor.android.core.common.crypto.KeyStoreProvider;

import app.crypto.CipherProvider;

public final class KeyStoreProviderModule {

    public static CipherProvider provideKeyStore(KeyStoreProvider keyStoreProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.authentication.di.AuthenticationBiometricsModule.Companion.provideBiometricKeyStore(keyStoreProvider));
    }
}
