package com.obvinor.obvinor_sdk.registration.create;

import com.obvinor.obvinor_sdk.registration.BSIssuer;
import com.obvinor.obvinor_sdk.remote.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to the enrolment commit: the issuer the device is now enrolled with, the user's alias
 * there and the signed client certificate.
 */
@Root(name = "EnrollCommitResponse", strict = false)
public class EnrollCommitResponse extends BaseResponse {

    @Element(name = "issuer", required = false)
    BSIssuer issuer;

    @Element(name = "alias", required = false)
    String alias;

    @Element(name = "certificate", required = false)
    String certificate;

    public BSIssuer getIssuer() {
        return issuer;
    }

    public String getAlias() {
        return alias;
    }

    public String getCertificate() {
        return certificate;
    }
}
