package at.ixvalor.android.core.common.crypto;

import androidx.annotation.NonNull;

import java.security.KeyStore;

/**
 * Supplies a loaded KeyStore; failures are reported as the unchecked KeyStoreProviderError.
 */
public interface KeyStoreProvider {

    @NonNull
    KeyStore getKeyStore();

    class KeyStoreProviderError extends RuntimeException {
        public KeyStoreProviderError(String message, Throwable t) {
            super(message, t);
        }
    }
}
