/*
 * Public operation that registers the device for notifications by delegating to
 * ActiveOperationCore. This wrapper's inherited DSOperation.runWithCallback drives the callbacks,
 * while the actual request is built and sent by the core's doRun.
 */
package com.obvinor.obvinor_sdk.notification;

import androidx.annotation.NonNull;

import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.operation.DSOperation;
import com.obvinor.obvinor_sdk.remote.MessageHandler;

public class ActiveOperation extends DSOperation {

    private final ActiveOperationCore core;

    /**
     * Leaves the token type to the core's default of "FCM".
     */
    public ActiveOperation(@NonNull String languageCode, @NonNull String deviceToken) {
        core = new ActiveOperationCore(languageCode, deviceToken);
    }

    public ActiveOperation(@NonNull String languageCode, @NonNull String deviceToken, @NonNull String tokenType) {
        core = new ActiveOperationCore(languageCode, deviceToken, tokenType);
    }

    @Override
    protected Object doRun(MessageHandler messageHandler, String deviceSerialNum) throws ObviNorException {
        return core.doRun(messageHandler, deviceSerialNum);
    }
}
