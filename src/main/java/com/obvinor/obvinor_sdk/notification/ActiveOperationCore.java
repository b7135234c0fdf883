/*
 * Builds and sends an ActiveRequest carrying the language code, device serial number, push token
 * and token type. doRun first records the serial number, then validates it along with the token,
 * and sends only if both are present. It returns null whether or not a request was sent, so
 * callers learn of failure only through an ObviNorException from the message handler.
 */
package com.obvinor.obvinor_sdk.notification;

import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.common.Logger;
import com.obvinor.obvinor_sdk.operation.DSOperation;
import com.obvinor.obvinor_sdk.remote.MessageHandler;

class ActiveOperationCore extends DSOperation {

    /**
     * Log lines are tagged with ActiveOperation's class, so they appear under the public wrapper's
     * name.
     */
    private static final Logger log = Logger.getLogger(ActiveOperation.class);

    protected String languageCode;
    protected String deviceToken;
    protected String tokenType;
    /**
     * Set only inside doRun, so isValid gives a meaningful answer only after doRun has started.
     */
    private String serialNumber;

    public ActiveOperationCore(String languageCode, String deviceToken) {
        this(languageCode, deviceToken, "FCM");
    }

    public ActiveOperationCore(String languageCode, String deviceToken, String tokenType) {
        this.languageCode = languageCode;
        this.deviceToken = deviceToken;
        this.tokenType = tokenType;
    }

    @Override
    protected Object doRun(MessageHandler messageHandler, String deviceSerialNum) throws ObviNorException {
        // This must come before isValid, which reads the field instead of the parameter.
        this.serialNumber = deviceSerialNum;

        // An invalid state is not an error here: the operation ends quietly with null and no
        // server call.
        if (!isValid())
            return null;

        ActiveRequest request = new ActiveRequest();
        request.setLanguageCode(languageCode);
        request.setSerialNumber(deviceSerialNum);
        request.setDeviceToken(deviceToken);
        request.setTokenType(tokenType);

        // The reply carries nothing this operation returns; only the exchange itself and any
        // exception it raises matter.
        ActiveResponse response = messageHandler.sendAndReceiveMessage(request);

        return null;
    }

    @Override
    protected boolean isValid() {
        // Both values must be non-null and non-empty; for example, a deviceToken of "" logs the
        // message and skips the request.
        if (serialNumber == null || serialNumber.isEmpty() || deviceToken == null || deviceToken.isEmpty()) {
            log.debug("Will not activate. Serial number or device token is empty.");
            return false;
        }
        return true;
    }
}
