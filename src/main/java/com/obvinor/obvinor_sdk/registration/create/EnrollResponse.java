package com.obvinor.obvinor_sdk.registration.create;

import com.obvinor.obvinor_sdk.remote.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The uid the issuer gives this enrolment and the device serial number.
 */
@Root(name = "EnrollResponse", strict = false)
public class EnrollResponse extends BaseResponse {

    @Element(name = "uid", required = false)
    String uid;

    @Element(name = "serialNumber", required = false)
    String serialNumber;

    public String getUid() {
        return uid;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
