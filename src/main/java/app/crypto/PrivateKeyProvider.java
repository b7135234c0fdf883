/*
 * Loads a private key from a key store for the generic asymmetric key provider, which receives its
 * store source at construction and calls loadKeyFromStore with a store and alias.
 */
package app.crypto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.ixvalor.android.core.common.crypto.AsymmetricKeyProvider;
import at.ixvalor.android.core.common.crypto.KeyStoreProvider;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;

public class PrivateKeyProvider extends AsymmetricKeyProvider<PrivateKey> {
	public PrivateKeyProvider(KeyStoreProvider provider) {
		super(provider);
	}

	@Nullable
	@Override
	protected PrivateKey loadKeyFromStore(@NonNull KeyStore store, @NonNull String keyAlias) throws UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException {
		// Passes a null password; getKey returns null for an unknown alias, and a non-private key
		// entry fails the cast.
		return (PrivateKey) store.getKey(keyAlias, null);
	}
}
