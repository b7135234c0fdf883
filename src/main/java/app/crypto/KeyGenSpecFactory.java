/*
 * Wraps the KeyGenParameterSpec.Builder constructor, passing alias and purpose flags unchanged.
 */
package app.crypto;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSpecFactory {
	public static KeyGenParameterSpec.Builder newBuilder(String keyAlias, int purposes) {
		return new KeyGenParameterSpec.Builder(keyAlias, purposes);
	}
}
