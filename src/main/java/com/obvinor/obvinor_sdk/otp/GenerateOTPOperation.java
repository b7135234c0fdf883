/*
 * Generates a one-time password on the device without any server exchange. The work goes to
 * GenerateOtpOperationCore together with the inherited keyStoreUtility. runWithCallback ignores
 * the message handler and device serial number it receives.
 */
package com.obvinor.obvinor_sdk.otp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvinor.obvinor_sdk.Callback;
import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.common.AuthMethod;
import com.obvinor.obvinor_sdk.operation.Operation;
import com.obvinor.obvinor_sdk.registration.MDIssuer;
import com.obvinor.obvinor_sdk.remote.MessageHandler;

public class GenerateOTPOperation extends Operation {

    private GenerateOtpOperationCore core;

    public GenerateOTPOperation(@NonNull MDIssuer issuer, @NonNull String keyPin, @NonNull final AuthMethod authMethod, @Nullable Object param, @NonNull Context context) {
        core = new GenerateOtpOperationCore(issuer, keyPin, authMethod, param, context);
    }

    /**
     * Not an override of any doRun shown here; it gives direct, callback-free access to the core's
     * result.
     */
    protected Object doRun() throws ObviNorException {
        return core.doRun(keyStoreUtility);
    }

    @Override
    public void runWithCallback(MessageHandler messageHandler, String deviceSerialNum, Callback callback, int delayMillis) {
        // The core manages the callbacks itself, so serverCommStarting is never signalled for this
        // operation.
        core.runWithCallback(callback, delayMillis, keyStoreUtility);
    }
}
