/*
 * Holds the fields of the second enrolment step, filled through setters and written as XML. Uid,
 * certificate request and message public key lack required=false, so they are mandatory elements,
 * while the serial number may be left out.
 */
package com.obvinor.obvinor_sdk.registration.create;

import com.obvinor.obvinor_sdk.remote.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Completes an enrolment with the device's client certificate request and message public key.
 */
@Root(name = "EnrollCommitRequest", strict = false)
public class EnrollCommitRequest extends BaseRequest {

    @Element(name = "uid")
    String uid;

    @Element(name = "serialNumber", required = false)
    String serialNumber;

    /**
     * Set by the enrolment operation to the Base64 text of the request bytes made for this uid.
     */
    @Element(name = "certificateSigningRequest")
    String certificateSigningRequest;

    @Element(name = "messagePublicKey")
    String messagePublicKey;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setCertificateSigningRequest(String certificateSigningRequest) {
        this.certificateSigningRequest = certificateSigningRequest;
    }

    public void setMessagePublicKey(String messagePublicKey) {
        this.messagePublicKey = messagePublicKey;
    }
}
