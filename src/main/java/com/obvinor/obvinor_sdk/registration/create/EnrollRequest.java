/*
 * Written as the first enrolment message; only the registration code is a mandatory element.
 */
package com.obvinor.obvinor_sdk.registration.create;

import com.obvinor.obvinor_sdk.remote.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Starts a device enrolment with the registration code the issuer gave the user.
 */
@Root(name = "EnrollRequest", strict = false)
public class EnrollRequest extends BaseRequest {

    @Element(name = "registrationCode")
    String registrationCode;

    /**
     * Optional, so a null device serial is left out of the XML.
     */
    @Element(name = "serialNumber", required = false)
    String serialNumber;

    /**
     * Carries the name of an AuthMethod constant, as set by the lite enrolment.
     */
    @Element(name = "method", required = false)
    String method;

    public void setRegistrationCode(String registrationCode) {
        this.registrationCode = registrationCode;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
