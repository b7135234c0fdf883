/*
 * Read-only mapping of an issuer element to its id and uid, both optional in the XML and null when
 * missing; toString is the only place that formats them.
 */
package com.obvinor.obvinor_sdk.registration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Issuer as named in the directory-server messages.
 */
@Root(name = "issuer", strict = false)
public class DSIssuer {

    @Element(name = "id", required = false)
    String id;

    @Element(name = "uid", required = false)
    String uid;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public String toString() {
        return "DSIssuer(id=" + id + ", uid=" + uid + ")";
    }
}
