/*
 * Static factory that calls RequestSigner's package-private constructor, so code in other packages
 * can obtain signers with a given encoder, signer and serializer.
 */
package at.ixvalor.android.authentication.shared;

import at.ixvalor.android.core.common.JsonSerializer;
import at.ixvalor.android.core.common.crypto.Signer;

import encoding.CipherEncoder;

/**
 * Creates {@link RequestSigner} instances for dependency injection.
 */
public final class RequestSignerFactory {
	public static RequestSigner newInstance(CipherEncoder encoder, Signer signer, JsonSerializer gson) {
		return new RequestSigner(encoder, signer, gson);
	}
}
