/*
 * Holds the server's answer to a certificate-renewal request as Simple XML under the
 * RenewCertificateResponse root. Every element is optional, so a reply that lacks any of them is
 * still read, and the matching field is left null.
 */
package com.obvinor.obvinor_sdk.certificate;

import com.obvinor.obvinor_sdk.registration.DSIssuer;
import com.obvinor.obvinor_sdk.remote.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "RenewCertificateResponse")
public class RenewCertificateResponse extends BaseResponse{

    @Element(name = "issuer", required = false)
    DSIssuer issuer;

    @Element(name = "uid", required = false)
    String uid;

    @Element(name = "type", required = false)
    String type;

    @Element(name = "serialNumber", required = false)
    String serialNumber;

    /**
     * The renewed certificate. RenewCertificateOperationCore stores it under the issuer's uid only
     * when it is neither null nor empty.
     */
    @Element(name = "certificate", required = false)
    String certificate;

    public String getCertificate() {
        return certificate;
    }

    public DSIssuer getIssuer() {
        return issuer;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getUid() {
        return uid;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setIssuer(DSIssuer issuer) {
        this.issuer = issuer;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
