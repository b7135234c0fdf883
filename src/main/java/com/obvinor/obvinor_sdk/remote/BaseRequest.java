package com.obvinor.obvinor_sdk.remote;

import org.simpleframework.xml.Element;

/**
 * A request carried inside a Message.
 */
public abstract class BaseRequest {

    /**
     * Transaction id, set by operations that track their exchange.
     */
    @Element(name = "txId", required = false)
    String txId;

    public String getTxId() {
        return txId;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    /**
     * @return the issuer uid whose client certificate ("tls_<uid>") signs the connection, null
     * to connect without a client certificate
     */
    public String getUid() {
        return null;
    }
}
