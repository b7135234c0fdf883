/*
 * A DSOperation that builds an ActiveRequest with token type FCM and the default locale's
 * language, sends it through the runner's MessageHandler and returns the handler's reply.
 */
package com.obvinor.obvinor_sdk.notification;

import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.operation.DSOperation;
import com.obvinor.obvinor_sdk.remote.MessageHandler;

import java.util.Locale;

/**
 * Sends a new push token for the given device serial number.
 */
class UpdateFcmTokenOperationCore extends DSOperation {

    private final String serialNumber;
    private final String fcmToken;

    UpdateFcmTokenOperationCore(String serialNumber, String fcmToken) {
        this.serialNumber = serialNumber;
        this.fcmToken = fcmToken;
    }

    @Override
    protected Object doRun(MessageHandler messageHandler, String deviceSerialNum) throws ObviNorException {
        ActiveRequest request = new ActiveRequest();
        request.setSerialNumber(serialNumber);
        request.setDeviceToken(fcmToken);
        request.setTokenType("FCM");
        request.setLanguageCode(Locale.getDefault().getLanguage());
        return messageHandler.sendAndReceiveMessage(request);
    }
}
