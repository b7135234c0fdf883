package com.obvinor.obvinor_sdk.message;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.common.AuthMethod;
import com.obvinor.obvinor_sdk.registration.MDIssuer;
import com.obvinor.obvinor_sdk.remote.MessageHandler;

public class ApproveMessageOperation extends ProcessMessageOperation {

    /**
     * Constructor
     *
     * @param issuer issuer associated with the message
     * @param message MDMessage instance
     * @param authMethod authentication method
     * @param authCode PIN code or other authentication code
     * @param msg challenge
     * @param context of the application
     */
    public ApproveMessageOperation(@NonNull MDIssuer issuer,
                                 @NonNull MDMessage message,
                                 @NonNull AuthMethod authMethod,
                                 @Nullable String authCode,
                                   @Nullable String msg,
                                 @NonNull Context context) {
        super(issuer, message, authMethod, authCode, msg, context);
    }

    @Override
    protected Object doRun(MessageHandler msgHandler, String serialNumber) throws ObviNorException {
        return process(msgHandler, serialNumber, new ApproveMessageRequest());
    }
}
