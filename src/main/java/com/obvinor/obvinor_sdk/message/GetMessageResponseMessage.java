/*
 * Maps one message element to six optional string fields; strict = false makes the reader ignore
 * any other child elements.
 */
package com.obvinor.obvinor_sdk.message;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One message of a GetMessageResponse.
 */
@Root(name = "message", strict = false)
public class GetMessageResponseMessage {

    /**
     * Every field stays null when its element is absent, so callers need null checks.
     */
    @Element(name = "id", required = false)
    String id;

    @Element(name = "method", required = false)
    String method;

    @Element(name = "signData", required = false)
    String signData;

    @Element(name = "requestor", required = false)
    String requestor;

    /**
     * Kept as the raw text from the XML; nothing here parses it into a time.
     */
    @Element(name = "timestamp", required = false)
    String timestamp;

    @Element(name = "threeDSRequestorAppURL", required = false)
    String threeDSRequestorAppURL;

    public String getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public String getSignData() {
        return signData;
    }

    public String getRequestor() {
        return requestor;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getThreeDSRequestorAppURL() {
        return threeDSRequestorAppURL;
    }
}
