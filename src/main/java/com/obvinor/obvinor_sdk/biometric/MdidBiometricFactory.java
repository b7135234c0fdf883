/*
 * Static entry points for the biometric classes: a manager that checks whether a strong biometric
 * is available, and prompts bound either to a FragmentActivity or to a Fragment. The two prompt
 * overloads differ only in the lambda they pass as the BiometricPromptHost, which
 * MdidBiometricPrompt calls once in its constructor with the main-thread executor and its own
 * callback.
 */
package com.obvinor.obvinor_sdk.biometric;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvinor.obvinor_sdk.KeyStoreUtility;

/**
 * Creates the biometric manager and prompts of the service.
 */
public final class MdidBiometricFactory {

    /**
     * Private, so the class is used only through its static methods.
     */
    private MdidBiometricFactory() {
    }

    /**
     * Returns a new manager on each call; nothing is cached.
     */
    @NonNull
    public static MdidBiometricManager getMdidBiometricManager(@NonNull Context context) {
        return new MdidBiometricManager(context);
    }

    @NonNull
    public static MdidBiometricPrompt getMdidBiometricPrompt(@NonNull Context context, @NonNull final FragmentActivity activity,
                                                             @NonNull KeyStoreUtility keyStoreUtility, @NonNull String secretKeyName,
                                                             @NonNull MdidBiometricAuthenticationCallback callback) {
        return new MdidBiometricPrompt(context, (executor, cb) -> new BiometricPrompt(activity, executor, cb),
                secretKeyName, callback);
    }

    @NonNull
    public static MdidBiometricPrompt getMdidBiometricPrompt(@NonNull Context context, @NonNull final Fragment fragment,
                                                             @NonNull KeyStoreUtility keyStoreUtility, @NonNull String secretKeyName,
                                                             @NonNull MdidBiometricAuthenticationCallback callback) {
        return new MdidBiometricPrompt(context, (executor, cb) -> new BiometricPrompt(fragment, executor, cb),
                secretKeyName, callback);
    }
}
