/* Host stand-in for the device's biometric prompt (Robolectric's own hands no crypto object back). */
package at.ixvalor.android;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Keeps the prompt the app shows; {@link #touch()} is the user's accepted fingerprint, handing the crypto object back. */
@Implements(BiometricPrompt.class)
public class DeviceBiometrics {
  private static BiometricPrompt.CryptoObject crypto;
  private static Executor executor;
  private static BiometricPrompt.AuthenticationCallback callback;

  @Implementation
  protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor,
      BiometricPrompt.AuthenticationCallback callback) {
    DeviceBiometrics.crypto = crypto;
    DeviceBiometrics.executor = executor;
    DeviceBiometrics.callback = callback;
  }

  @Implementation
  protected void authenticate(CancellationSignal cancel, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
    authenticate(null, cancel, executor, callback);
  }

  public static boolean prompted() {
    return callback != null;
  }

  public static void touch() {
    BiometricPrompt.AuthenticationCallback shown = callback;
    callback = null;
    executor.execute(() -> shown.onAuthenticationSucceeded(
        new BiometricPrompt.AuthenticationResult(crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)));
  }
}
