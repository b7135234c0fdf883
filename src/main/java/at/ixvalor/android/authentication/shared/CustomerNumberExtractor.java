/*
 * Extracts a numeric customer number from the subject claim of a JWT. The token is split on dots,
 * its middle segment is decoded as URL-safe Base64 into UTF-8 text, and Gson maps that JSON onto
 * JWTPayload. Malformed structure, bad Base64 or invalid JSON surface as DecodeException. The
 * signature segment is never checked.
 */
package at.ixvalor.android.authentication.shared;

import android.util.Base64;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * Reads and extracts a customer's number from the JWT in the payload.
 */
public class CustomerNumberExtractor {
	private final Gson gson;
	
	public CustomerNumberExtractor(@NonNull Gson gson) {
		this.gson = gson;
	}
	
	/**
	 * Decodes a JWT and extracts its payload from the Base64-encoded string,
	 * then returns the customer number.
	 *
	 * @param jwt Unparsed JWT.
	 * @return the customer number taken from the token's subject.
	 */
	public long getCustomerNumber(@NonNull String jwt) {
		JWTPayload payload = parseJwtPayload(jwt);
		// Throws NumberFormatException when sub is absent or not a decimal number; for example, a
		// sub of "12345" yields 12345L.
		return Long.parseLong(payload.sub);
	}
	
	@NonNull
	private JWTPayload parseJwtPayload(@NonNull String token) {
		String[] parts = splitToken(token);
		// Index 1 is the payload segment; the header at index 0 and the signature at index 2 are
		// not read.
		String payload = decodeBase64(parts[1]);
		return parseJson(payload);
	}
	
	@NonNull
	private String[] splitToken(@NonNull String token) {
		String[] parts = token.split("\\.");
		// String.split drops trailing empty strings, so "h.p." yields two parts; they are padded
		// back to three with an empty signature. "h.p" with no trailing dot still fails below.
		if (parts.length == 2 && token.endsWith(".")) {
			//Tokens with alg='none' have empty String as Signature.
			parts = new String[] {parts[0], parts[1], ""};
		}
		if (parts.length != 3) {
			throw new DecodeException(
					String.format("The token was expected to have 3 parts, but got %s.", parts.length)
			);
		}
		return parts;
	}
	
	@NonNull
	private String decodeBase64(@NonNull String string) {
		final String decoded;
		
		try {
			// Decodes the URL-safe alphabet and accepts segments that have no padding or line
			// breaks, which matches how JWT segments are written.
			final byte[] bytes = Base64.decode(string, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
			decoded = new String(bytes, StandardCharsets.UTF_8);
		} catch (@NonNull IllegalArgumentException e) {
			throw new DecodeException("Received bytes didn't correspond to a valid Base64 encoded string.", e);
		} catch (@NonNull UnsupportedOperationException e) {
			throw new DecodeException("Device doesn't support UTF-8 charset encoding.", e);
		}
		
		return decoded;
	}
	
	@NonNull
	private <T> T parseJson(@NonNull String json) {
		try {
			// Gson fills the final fields by reflection, matching JSON keys to the field names.
			return gson.fromJson(json, (Type) JWTPayload.class);
		} catch (@NonNull Exception e) {
			throw new DecodeException("The token's payload had an invalid JSON format.", e);
		}
	}
	
	@Keep
	private static final class JWTPayload {
		final String iss;
		final String sub;
		final long exp;
		final long iat;
		final String jti;
		
		private JWTPayload(String iss, String sub, long exp, long iat, String jti) {
			this.iss = iss;
			this.sub = sub;
			this.exp = exp;
			this.iat = iat;
			this.jti = jti;
		}
	}
	
	/**
	 * Private, so callers outside can only catch it as a RuntimeException.
	 */
	private static class DecodeException extends RuntimeException {
		private static final long serialVersionUID = -6775115921604144492L;
		
		/* package */ DecodeException(String detailMessage) {
			super(detailMessage);
		}
		
		/* package */ DecodeException(String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
		}
	}
}
