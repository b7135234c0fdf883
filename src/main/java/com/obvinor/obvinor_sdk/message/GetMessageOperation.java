package com.obvinor.obvinor_sdk.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.registration.MDIssuer;
import com.obvinor.obvinor_sdk.remote.MessageHandler;

/**
 * Runs operation to send message to get Issuer's messages
 */
public class GetMessageOperation extends MessageOperation {

    private final GetMessageOperationCore core;

    /**
     * @param issuer issuer associated with the message
     * @param languageCode
     * @param messageId
     */
    public GetMessageOperation(MDIssuer issuer,
                         @Nullable String languageCode,
                         @Nullable String messageId) {
        super(issuer);

        core = new GetMessageOperationCore(issuer, languageCode, messageId);
    }

    @Override
    protected Object doRun(MessageHandler msgHandler, String serialNumber) throws ObviNorException {
        return core.doRun(msgHandler, serialNumber);
    }
}
