/*
 * Reads a public key from a key store through the certificate stored under a given alias.
 */
package app.crypto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.ixvalor.android.core.common.crypto.AsymmetricKeyProvider;
import at.ixvalor.android.core.common.crypto.KeyStoreProvider;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PublicKey;

public class PublicKeyProvider extends AsymmetricKeyProvider<PublicKey> {
	public PublicKeyProvider(KeyStoreProvider provider) {
		super(provider);
	}

	@Nullable
	@Override
	protected PublicKey loadKeyFromStore(@NonNull KeyStore keyStore, @NonNull String keyAlias) throws KeyStoreException {
		// The key is taken from the alias's certificate, and getCertificate returns null for an
		// unknown alias.
		return keyStore.getCertificate(keyAlias)
				.getPublicKey();
	}
}
