/*
 * Builds a KeyProtection.Builder for the given purpose flags, so callers need not construct it
 * directly.
 */
package app.biometric;

import android.security.keystore.KeyProtection;

public final class KeyProtectionBuilderFactory {

    public static KeyProtection.Builder createKeyProtectionBuilder(int keyProperties) {
        return new KeyProtection.Builder(keyProperties);
    }
}
