/*
 * XML request that carries the device serial number and push token as required elements, with the
 * token type and language code as optional ones.
 */
package com.obvinor.obvinor_sdk.notification;

import com.obvinor.obvinor_sdk.remote.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Registers the device's push token (and language) for push notifications.
 */
@Root(name = "ActiveRequest")
public class ActiveRequest extends BaseRequest {

    @Element(name = "serialNumber")
    String serialNumber;

    @Element(name = "deviceToken")
    String deviceToken;

    /**
     * UpdateFcmTokenOperationCore sets this to "FCM".
     */
    @Element(name = "tokenType", required = false)
    String tokenType;

    /**
     * UpdateFcmTokenOperationCore fills it from Locale.getDefault().getLanguage(), for example
     * "en".
     */
    @Element(name = "languageCode", required = false)
    String languageCode;

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
