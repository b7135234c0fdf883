/*
 * Public operation that passes a serial number and push token to UpdateFcmTokenOperationCore and
 * forwards each run to it. Callback handling comes from DSOperation.
 */
package com.obvinor.obvinor_sdk.notification;

import androidx.annotation.NonNull;

import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.operation.DSOperation;
import com.obvinor.obvinor_sdk.remote.MessageHandler;

public class UpdateFcmTokenOperation extends DSOperation {
    private final UpdateFcmTokenOperationCore core;

    public UpdateFcmTokenOperation(@NonNull String serialNumber, @NonNull String fcmToken) {
        core = new UpdateFcmTokenOperationCore(serialNumber, fcmToken);
    }

    @Override
    protected Object doRun(MessageHandler messageHandler, String deviceSerialNum) throws ObviNorException {
        // The run-time deviceSerialNum is passed along in addition to the serial number given at
        // construction.
        return core.doRun(messageHandler, deviceSerialNum);
    }
}
