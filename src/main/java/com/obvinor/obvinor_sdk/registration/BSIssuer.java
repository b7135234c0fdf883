/*
 * Maps an issuer element of an XML message to its id and name; both are optional in the XML and
 * stay null when absent.
 */
package com.obvinor.obvinor_sdk.registration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Issuer as named in the business-server messages.
 */
@Root(name = "issuer", strict = false)
public class BSIssuer {

    @Element(name = "id", required = false)
    String id;

    @Element(name = "name", required = false)
    String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Name has no setter, so it is only filled when a message is read.
     */
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "BSIssuer(id=" + id + ", name=" + name + ")";
    }
}
