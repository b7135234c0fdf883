/*
 * Holds one server message as the app sees it: the server's id, method, sign data, requestor,
 * timestamp and app URL, plus issuer, language, content type and a local notification id.
 * GetMessageOperationCore fills it through createWithGeneratedNotificationId and the setters.
 * ProcessMessageOperation reads the sign data to sign the reply and uses the message and issuer
 * ids to identify it. issuer and method are protected, which also allows package access, so
 * ProcessMessageOperation.isValid reads issuer directly.
 */
package com.obvinor.obvinor_sdk.message;

import com.obvinor.obvinor_sdk.registration.MDIssuer;

import java.util.concurrent.ThreadLocalRandom;

public class MDMessage {

    /**
     * Set to "text/html" by GetMessageOperationCore and sent back in the reply's MessageInfo.
     */
    private String contentType;
    protected MDIssuer issuer;
    /**
     * Kept apart from the issuer object; the reply's issuer element is built from this id, while
     * isValid compares issuer.getId().
     */
    private String issuerId;
    private String languageCode;
    private String messageId;
    protected String method;
    /**
     * A locally drawn number, not supplied by the server.
     */
    private int notificationId;
    private String requestor;
    private String signData;
    private String threeDSRequestorAppURL;
    private String timestamp;

    /**
     * Creates new MDMessage instance with notificationId generated independently from messageId and
     * assigned to the object generated
     *
     * @return message instance
     */
    public static MDMessage createWithGeneratedNotificationId() {
        MDMessage mdMessage = new MDMessage();
        // The upper bound is exclusive, so values run from 0 to 999999; they are drawn
        // independently of messageId, so two messages can receive the same number.
        mdMessage.setNotificationId(ThreadLocalRandom.current().nextInt(0, 1000000));
        return mdMessage;
    }

    public String getContentType() {
        return contentType;
    }

    public MDIssuer getIssuer() {
        return issuer;
    }

    public String getIssuerId() {
        return issuerId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMethod() {
        return method;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getRequestor() {
        return requestor;
    }

    public String getSignData() {
        return signData;
    }

    public String getThreeDSRequestorAppURL() {
        return threeDSRequestorAppURL;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setIssuer(MDIssuer issuer) {
        this.issuer = issuer;
    }

    public void setIssuerId(String issuerId) {
        this.issuerId = issuerId;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    public void setThreeDSRequestorAppURL(String threeDSRequestorAppURL) {
        this.threeDSRequestorAppURL = threeDSRequestorAppURL;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
