package app.biometric;

import android.content.Context;

import androidx.biometric.BiometricManager;

public final class BiometricManagerProvider2 implements bi.f_2 {

  /**
   * Builds the manager through BiometricManagerProvider from the given context.
   */
  public static BiometricManager provideBiometricManager(Context appContext) {
    return bi.e_2.e(BiometricManagerProvider.factory.create(appContext));
  }
}
