/*
 * XML request for issuer messages. uid and serialNumber are required elements; languageCode and
 * singleMessageId are optional and may stay null.
 */
package com.obvinor.obvinor_sdk.message;

import com.obvinor.obvinor_sdk.remote.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Asks the issuer for one message (singleMessageId set) or for all pending ones.
 */
@Root(name = "GetMessageRequest")
public class GetMessageRequest extends BaseRequest {

    @Element(name = "uid")
    String uid;

    @Element(name = "serialNumber")
    String serialNumber;

    @Element(name = "languageCode", required = false)
    String languageCode;

    @Element(name = "singleMessageId", required = false)
    String singleMessageId;

    /**
     * Overrides BaseRequest's getUid so the value comes from this request's own uid element.
     */
    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setSingleMessageId(String singleMessageId) {
        this.singleMessageId = singleMessageId;
    }
}
