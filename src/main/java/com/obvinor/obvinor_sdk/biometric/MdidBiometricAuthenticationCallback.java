package com.obvinor.obvinor_sdk.biometric;

import androidx.annotation.NonNull;

/**
 * Outcome of a biometric prompt.
 */
public interface MdidBiometricAuthenticationCallback {

    /**
     * @param secretKeyName the key the authentication unlocked
     */
    void onAuthenticationSucceeded(@NonNull String secretKeyName);

    void onAuthenticationError(int errorCode, @NonNull CharSequence errorMessage);

    void onAuthenticationFailed();
}
