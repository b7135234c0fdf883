/*
 * Wraps an androidx BiometricPrompt for one secret key name. The constructor adapts the SDK
 * callback to the androidx callback and lets the host build the prompt; authenticate shows it
 * limited to strong biometrics. Results reach the SDK callback on the main thread, because the
 * prompt is built with the context's main executor.
 */
package com.obvinor.obvinor_sdk.biometric;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import android.content.Context;

/**
 * Shows the system biometric prompt; success hands the secret key name to the callback.
 */
public class MdidBiometricPrompt {

    private final BiometricPrompt biometricPrompt;

    MdidBiometricPrompt(Context context, BiometricPromptHost host, final String secretKeyName,
                        final MdidBiometricAuthenticationCallback callback) {
        BiometricPrompt.AuthenticationCallback authenticationCallback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                // The AuthenticationResult is not passed on; the caller gets only the key name
                // fixed at construction.
                callback.onAuthenticationSucceeded(secretKeyName);
            }

            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                callback.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected attempt while the prompt stays open; cancel and the negative button
                // arrive through onAuthenticationError instead.
                callback.onAuthenticationFailed();
            }
        };
        this.biometricPrompt = host.create(ContextCompat.getMainExecutor(context), authenticationCallback);
    }

    public void authenticate(@NonNull CharSequence title, @NonNull CharSequence negativeButtonText) {
        // The negative button text is needed because device credential is not an allowed
        // authenticator; build() rejects the prompt info without it.
        biometricPrompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setNegativeButtonText(negativeButtonText)
                .setAllowedAuthenticators(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build());
    }

    public void cancelAuthentication() {
        biometricPrompt.cancelAuthentication();
    }

    /**
     * Builds the BiometricPrompt for an activity or a fragment.
     */
    interface BiometricPromptHost {
        BiometricPrompt create(java.util.concurrent.Executor executor, BiometricPrompt.AuthenticationCallback callback);
    }
}
