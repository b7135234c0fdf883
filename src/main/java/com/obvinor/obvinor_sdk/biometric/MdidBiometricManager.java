/*
 * Reports whether the device can now authenticate with a strong-class biometric by asking the
 * androidx BiometricManager, and treats any status other than BIOMETRIC_SUCCESS as no.
 */
package com.obvinor.obvinor_sdk.biometric;

import android.content.Context;

import androidx.biometric.BiometricManager;

/**
 * Whether the device can confirm operations with a strong biometric.
 */
public class MdidBiometricManager {

    private final BiometricManager biometricManager;

    MdidBiometricManager(Context context) {
        this.biometricManager = BiometricManager.from(context);
    }

    public boolean canAuthenticate() {
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
