/*
 * Wraps the platform fingerprint reader: it checks permission, hardware and enrolled prints, keeps
 * an on/off flag in shared preferences, and serves as its own authentication callback. A caller
 * first runs areFingerprintReqsOk or isDeviceFingerprintCapable, then calls startListening with a
 * Callback. The system reports through the four overridden on... methods, which show toasts and
 * pass success or error on to that Callback. stopListening cancels the scan and sets
 * selfCancelled, so the error the system raises for that cancellation is not passed on. Toasts
 * appear only while the boolean resource mdid_sdk_fingerprint_toast_enable is true.
 */
package com.obvinor.obvinor_sdk.fingerprint;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.obvinor.obvinor_sdk.R;
import com.obvinor.obvinor_sdk.common.Logger;
import com.obvinor.obvinor_sdk.repository.SharedPreferences;

@RequiresApi(api = Build.VERSION_CODES.M)
public class Fingerprint extends FingerprintManager.AuthenticationCallback {

    private static final Logger log = Logger.getLogger(Fingerprint.class);

    private final Context context;

    private final FingerprintManager fingerprintManager;

    private final SharedPreferences sharedPreferences;

    /**
     * Created fresh by each startListening and set back to null by stopListening, so a second
     * stopListening finds null and does nothing.
     */
    private CancellationSignal cancellationSignal;

    /**
     * Set just before cancelling so onAuthenticationError can tell the error that cancellation
     * produces from a real one; cleared again on every startListening.
     */
    private boolean selfCancelled;

    /**
     * Target of the current scan's results; replaced on each startListening.
     */
    private Callback callback;

    private Resources resources;

    public interface Callback {
        void onAuthenticated();
        void onError();
    }

    /**
     * A null manager is only logged here; each check method tests for it again before using it.
     */
    public Fingerprint(Context context) {
        this.context = context;
        this.sharedPreferences = SharedPreferences.getInstance();
        this.resources = context.getResources();
        this.fingerprintManager = context.getSystemService(FingerprintManager.class);

        if (this.fingerprintManager == null) {
            log.info("FingerprintManager is null; device cannot authenticate via fingerprint.");
        }
    }

    private boolean isFingerprintManagerNull() {

        if (this.fingerprintManager == null) {
            log.info("FingerprintManager is null; device cannot authenticate via fingerprint.");
            return true;
        }

        return false;
    }

    /**
     * Resource-id overload; it is gated by the same toast flag as the String overload below.
     */
    private void showToast(@StringRes Integer resource) {

        if (context.getResources().getBoolean(R.bool.mdid_sdk_fingerprint_toast_enable)) {

            Toast.makeText(context, resource, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks permission, then the manager, then enrolled prints, stopping at the first failure; a
     * missing manager gives only a log line, no toast.
     */
    public boolean areFingerprintReqsOk() {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {

            showToast(R.string.mdid_sdk_no_fingerprint_permission);
            return false;
        }

        if (isFingerprintManagerNull()) {
            return false;
        }

        if (!fingerprintManager.hasEnrolledFingerprints()) {

            showToast(R.string.mdid_sdk_no_fingerprints_registered);
            return false;
        }

        return true;
    }

    /**
     * Tests the manager before the permission, and does not look at enrolled prints; the result is
     * the hardware-detected flag once both checks pass.
     */
    public boolean isDeviceFingerprintCapable() {

        if (isFingerprintManagerNull()) {
            return false;
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {

            showToast(R.string.mdid_sdk_no_fingerprint_permission);
            return false;
        }

        return fingerprintManager.isHardwareDetected();
    }

    /**
     * Reads the flag written by setFingerprint; it is false until a value has been stored.
     */
    public boolean isFingerprintEnabled() {
        return this.sharedPreferences.getBoolean("use_fingerprint", false);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);

        // ignore errors caused by our own cancellation
        if (this.selfCancelled) {
            return;
        }

        log.error("onAuthenticationError errorCode: " + errorCode);
        log.error("onAuthenticationError errString: " + errString);

        // Shows the system's own error text rather than an SDK string.
        showToast(errString.toString());

        this.callback.onError();
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();

        log.debug("Fingerprint not recognized");

        // A print that does not match only shows a toast; the scan keeps running and the Callback
        // is not told.
        showToast(R.string.mdid_sdk_fingerprint_not_recognized);
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        super.onAuthenticationHelp(helpCode, helpString);

        log.debug("onAuthenticationHelp helpCode: " + helpCode);
        log.debug("onAuthenticationHelp helpString: " + helpString);

        showToast(helpString.toString());
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);

        log.debug("Fingerprint authentication success");

        this.callback.onAuthenticated();
    }

    public void setFingerprint(boolean isFingerprint) {
        this.sharedPreferences.setBoolean("use_fingerprint", isFingerprint);
    }

    /**
     * The manager is used without a null test, so one of the check methods must have passed first;
     * no crypto object or flags are passed to authenticate.
     */
    void startListening(Callback callback) {

        this.callback = callback;
        this.cancellationSignal = new CancellationSignal();
        this.selfCancelled = false;

        fingerprintManager.authenticate(null, cancellationSignal, 0, this, null);
    }

    void stopListening() {

        if (cancellationSignal != null) {
            selfCancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /**
     * String overload used for texts supplied by the system in the error and help callbacks.
     */
    private void showToast(String msg) {
        if (context.getResources().getBoolean(R.bool.mdid_sdk_fingerprint_toast_enable)) {

            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
