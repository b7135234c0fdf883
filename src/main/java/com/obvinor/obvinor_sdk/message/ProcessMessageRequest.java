/*
 * Abstract Simple XML request body for processing a message, holding the uid, signature, method,
 * serial number, one-time password and a nested MessageInfo, each written under the element name
 * in its annotation. Callers fill every field through the setters before the request is sent.
 */
package com.obvinor.obvinor_sdk.message;

import com.obvinor.obvinor_sdk.remote.BaseRequest;

import org.simpleframework.xml.Element;

abstract class ProcessMessageRequest extends BaseRequest {

    @Element(name = "uid")
    private String uid;
    @Element(name = "signature")
    private String signature;
    @Element(name ="method")
    private String method;
    @Element(name ="serialNumber")
    private String serialNumber;
    @Element(name ="otp")
    private String otp;
    @Element(name= "message")
    private MessageInfo message;

    public MessageInfo getMessage() {
        return message;
    }

    public String getMethod() {
        return method;
    }

    public String getOtp() {
        return otp;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSignature() {
        return signature;
    }

    public String getUid() {
        return uid;
    }

    public void setMessage(MessageInfo message) {
        this.message = message;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
