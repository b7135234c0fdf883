/*
 * Its getUid override returns the uid it carries, so the message handler presents that issuer's
 * client certificate when sending it.
 */
package com.obvinor.obvinor_sdk.registration.delete;

import com.obvinor.obvinor_sdk.remote.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Ends this device's enrolment with one issuer.
 */
@Root(name = "UnenrollRequest", strict = false)
public class UnenrollRequest extends BaseRequest {

    /**
     * Mandatory element; the serial number may be omitted.
     */
    @Element(name = "uid")
    String uid;

    @Element(name = "serialNumber", required = false)
    String serialNumber;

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
}
