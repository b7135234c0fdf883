/*
 * Validates the OTP inputs and asks KeyStoreUtility to generate an OTP for the issuer's uid. The
 * issuer must be non-null. A PIN must be 1 to 32 characters when the method is PIN, and the FP
 * method is always refused. Failures inside key-store generation are rethrown as a
 * CryptographyException that keeps the cause. runWithCallback wraps doRun with an optional delay
 * and logging. It calls serverCommEnded only on success, and it never calls serverCommStarting.
 */
package com.obvinor.obvinor_sdk.otp;

import android.content.Context;

import com.obvinor.obvinor_sdk.Callback;
import com.obvinor.obvinor_sdk.KeyStoreUtility;
import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.common.AuthMethod;
import com.obvinor.obvinor_sdk.common.Logger;
import com.obvinor.obvinor_sdk.registration.MDIssuer;

class GenerateOtpOperationCore {

    private static final Logger log = Logger.getLogger(GenerateOtpOperationCore.class);

    private final Context appContext;
    private final MDIssuer issuer;
    private final String keyPin;
    private final AuthMethod authMethod;
    private final Object param;

    /**
     * Computed once per instance so log lines name the concrete class.
     */
    private final String className = this.getClass().getSimpleName();

    GenerateOtpOperationCore(MDIssuer issuer, String keyPin, AuthMethod authMethod, Object param, Context appContext) {
        this.issuer = issuer;
        this.keyPin = keyPin;
        this.authMethod = authMethod;
        this.param = param;
        this.appContext = appContext;
    }

    private boolean isValid() {
        if (issuer == null) {
            log.error("Issuer is empty");
            return false;
        }
        return true;
    }

    Object doRun(KeyStoreUtility keyStoreUtility) throws ObviNorException {
        if (!isValid())
            throw new ObviNorException.SDKException("Input validation failed");

        // Length is checked only for PIN; for example, an empty PIN (length 0) or a 33-character
        // PIN is refused before the key store is touched.
        if (authMethod == AuthMethod.PIN && (keyPin.length() < 1 || keyPin.length() > 32))
            throw new ObviNorException.SDKException("PIN should be 1-32 characters long");

        // Checked after the PIN rule, so FP is refused whatever keyPin holds.
        if (authMethod == AuthMethod.FP)
            throw new ObviNorException.SDKException("AuthMethod.FP is not allowed");

        try {
            return keyStoreUtility.generateOTP(appContext, keyPin, issuer.getUid(), authMethod, param);
        } catch (Exception ex) {
            throw new ObviNorException.CryptographyException("Error generating OTP", ex);
        }
    }

    void runWithCallback(Callback callback, int delayMillis, KeyStoreUtility keyStoreUtility) {

        try {

            log.info(className + " started");

            // A non-positive delay runs immediately; an interrupted sleep is ignored.
            if (delayMillis > 0) {
                try {
                    Thread.sleep(delayMillis);
                } catch (Exception ex) {
                    // the delay is best-effort; continue regardless
                }
            }

            Object ret = doRun(keyStoreUtility);
            // serverCommEnded is sent here even though no matching start was sent, and the error
            // paths below skip it.
            if(callback != null) {
                callback.serverCommEnded();
                callback.onSuccess(ret);
            }

        } catch (ObviNorException ex) {
            log.error(className + " failed", ex);
            if(callback != null) {
                callback.onError(ex);
            }

        } catch (Exception ex) {
            log.error(className + " failed", ex);

            if  (callback != null) {
                callback.onUnhandledException(ex);
            }
        }
    }
}
