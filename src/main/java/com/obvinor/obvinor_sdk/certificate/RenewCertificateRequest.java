/*
 * Carries a certificate-renewal request as Simple XML under the RenewCertificateRequest root, with
 * the base request fields inherited from BaseRequest. RenewCertificateOperationCore fills it with
 * the uid, a random transaction id, the serial number, a Base64 CSR and the current client
 * certificate.
 */
package com.obvinor.obvinor_sdk.certificate;

import com.obvinor.obvinor_sdk.remote.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "RenewCertificateRequest")
public class RenewCertificateRequest extends BaseRequest {
    @Element(name = "certificateSigningRequest")
    private String certificateSigningRequest;

    @Element(name = "serialNumber")
    private String serialNumber;

    @Element(name = "uid")
    String uid;

    /**
     * Only the client certificate is optional; the other three elements are required by their
     * annotations.
     */
    @Element(name = "clientCertificate", required = false)
    String clientCertificate;

    public String getCertificateSigningRequest() {
        return certificateSigningRequest;
    }

    public String getClientCertificate() {
        return clientCertificate;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getUid() {
        return uid;
    }

    public void setCertificateSigningRequest(String certificateSigningRequest) {
        this.certificateSigningRequest = certificateSigningRequest;
    }

    public void setClientCertificate(String clientCertificate) {
        this.clientCertificate = clientCertificate;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
