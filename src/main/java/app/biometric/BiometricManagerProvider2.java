/*
 * Supplies the BiometricManager for an application context through BiometricManagerProvider's
 * companion, and throws NullPointerException through Dagger's check if that returns null.
 */
package app.biometric;

import android.content.Context;

import androidx.biometric.BiometricManager;

public final class BiometricManagerProvider2 {

  public static BiometricManager provideBiometricManager(Context appContext) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(BiometricManagerProvider.Companion.getBiometricManager(appContext));
  }
}
