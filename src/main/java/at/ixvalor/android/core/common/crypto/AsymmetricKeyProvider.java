/*
 * Looks up a key by alias in the store supplied by KeyStoreProvider. It returns null when the
 * alias is absent, and otherwise lets a subclass extract the typed key. getKey checks
 * containsAlias first, then loadKey calls loadKeyFromStore. The store is fetched anew on each
 * lookup.
 */
package at.ixvalor.android.core.common.crypto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

public abstract class AsymmetricKeyProvider<T extends Key> {

    private final KeyStoreProvider keyStoreProvider;

    protected AsymmetricKeyProvider(KeyStoreProvider keyStoreProvider) {
        this.keyStoreProvider = keyStoreProvider;
    }

    private T loadKey(KeyStore keyStore, String alias) {
        try {
            return loadKeyFromStore(keyStore, alias);
        } catch (NoSuchAlgorithmException | UnrecoverableKeyException | KeyStoreException t) {
            throw new AsymmetricKeyProviderError("Failed to load key from KeyStore", t);
        }
    }

    private T loadIfPresent(String alias) throws KeyStoreException {
        KeyStore keyStore = keyStoreProvider.getKeyStore();
        return keyStore.containsAlias(alias) ?
                loadKey(keyStore, alias) :
                null;
    }

    @Nullable
    public T getKey(@NonNull String alias) {
        try {
            return loadIfPresent(alias);
        } catch (KeyStoreException t) {
            throw new AsymmetricKeyProviderError("Failed to check if KeyStore contains alias", t);
        }
    }

    /**
     * Subclasses decide the concrete key type. The method may still return null, and getKey passes
     * that null on to its caller.
     */
    @Nullable
    protected abstract T loadKeyFromStore(@NonNull KeyStore keyStore, @NonNull String alias) throws NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException;

    public static class AsymmetricKeyProviderError extends RuntimeException {
        public AsymmetricKeyProviderError(String message, Throwable t) {
            super(message, t);
        }
    }
}
