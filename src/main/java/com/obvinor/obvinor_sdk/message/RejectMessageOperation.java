/*
 * Rejects a message on the server. All of the message-processing flow is inherited from
 * ProcessMessageOperation, and this class only supplies a RejectMessageRequest as the body to fill
 * and send.
 */
package com.obvinor.obvinor_sdk.message;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.common.AuthMethod;
import com.obvinor.obvinor_sdk.registration.MDIssuer;
import com.obvinor.obvinor_sdk.remote.MessageHandler;

public class RejectMessageOperation extends ProcessMessageOperation {

    /**
     * keyPin and otp may be null and are forwarded unchanged; whether they are needed depends on
     * the chosen authMethod in the parent.
     */
    public RejectMessageOperation(@NonNull MDIssuer issuer, @NonNull MDMessage message, @NonNull AuthMethod authMethod, @Nullable String keyPin, @Nullable String otp, @NonNull Context context) {
        super(issuer, message, authMethod, keyPin, otp, context);
    }

    /**
     * A fresh request object is built per run, so values from an earlier run never carry over.
     */
    @Override
    protected Object doRun(MessageHandler messageHandler, String deviceSerialNum) throws ObviNorException {
        return process(messageHandler, deviceSerialNum, new RejectMessageRequest());
    }
}
