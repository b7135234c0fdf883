/*
 * Holds the XML mapping of the server's error element: code, subCode, name and reason, each read
 * as optional text.
 */
package com.obvinor.obvinor_sdk.common;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Error reported by the server in a response's error element.
 */
public class ErrorMessages {

    /**
     * strict = false lets the reader skip child elements that have no field here; any of the four
     * fields absent from the XML stays null.
     */
    @Root(name = "error", strict = false)
    public static class ErrorMessageItem {

        @Element(name = "code", required = false)
        String eCode;

        @Element(name = "subCode", required = false)
        String subCode;

        @Element(name = "name", required = false)
        String nameValue;

        @Element(name = "reason", required = false)
        String reasonValue;

        /**
         * Used by the XML reader, which then fills the fields; the four-argument constructor is
         * for building an item in code.
         */
        public ErrorMessageItem() {
        }

        public ErrorMessageItem(String eCode, String subCode, String nameValue, String reasonValue) {
            this.eCode = eCode;
            this.subCode = subCode;
            this.nameValue = nameValue;
            this.reasonValue = reasonValue;
        }

        public String getECode() {
            return eCode;
        }

        public String getSubCode() {
            return subCode;
        }

        public String getNameValue() {
            return nameValue;
        }

        public String getReasonValue() {
            return reasonValue;
        }
    }
}
