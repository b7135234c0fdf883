/*
 * Simple XML element that names the message a process request answers: id, issuer, content type
 * and language; ProcessMessageOperation fills it from an MDMessage and attaches it to the request.
 */
package com.obvinor.obvinor_sdk.message;

import com.obvinor.obvinor_sdk.registration.BSIssuer;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
class MessageInfo {

    @Element(name = "contentType")
    String contentType;

    @Element(name = "id")
    String id;

    /**
     * Nested as a BSIssuer element; ProcessMessageOperation sets only its id.
     */
    @Element(name = "issuer")
    BSIssuer issuer;

    @Element(name = "languageCode")
    String languageCode;

    public String getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public BSIssuer getIssuer() {
        return issuer;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssuer(BSIssuer issuer) {
        this.issuer = issuer;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
