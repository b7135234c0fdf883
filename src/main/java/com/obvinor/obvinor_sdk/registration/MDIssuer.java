package com.obvinor.obvinor_sdk.registration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * An issuer the device is enrolled with, as kept in the SDK cache: uid names the device's
 * keys ("tls_<uid>", "msg_<uid>"), id is the issuer's id on the server, alias is what the
 * issuer calls this user.
 */
@Root(name = "issuer", strict = false)
public class MDIssuer {

    @Element(name = "uid", required = false)
    private String uid;

    @Element(name = "id", required = false)
    private String id;

    @Element(name = "alias", required = false)
    private String alias;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public String toString() {
        return "MDIssuer(uid=" + uid + ", id=" + id + ", alias=" + alias + ")";
    }
}
