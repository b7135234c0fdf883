/*
 * Defines the SDK's checked exception, which has three kinds: protocol errors built from an
 * error-message item, general SDK failures and cryptography failures. Each keeps a reason string
 * that is separate from the exception message.
 */
package com.obvinor.obvinor_sdk;

import com.obvinor.obvinor_sdk.common.ErrorMessages;

public class ObviNorException extends java.lang.Exception {

    /**
     * Set to the constructor's message by default. ProtocolException replaces it with the item's
     * reason value, so getReason and getMessage can differ.
     */
    protected String reason;

    /**
     * Protected, so only subclasses (or code in this package) can create the base type.
     */
    protected ObviNorException(String cause) {
        super(cause);
        reason = cause;
    }

    public String getReason() {
        return reason;
    }

    protected ObviNorException(String cause, Throwable throwable) {
        super(cause, throwable);
        reason = cause;
    }

    public static class ProtocolException extends ObviNorException {
        protected String eCode;
        protected String subCode;
        protected String name;

        public String getECode() {
            return eCode;
        }

        public String getName() {
            return name;
        }

        public String getSubCode() {
            return subCode;
        }

        public ProtocolException(ErrorMessages.ErrorMessageItem errorMessage)
        {
            // The item's name becomes the exception message, and getName returns the same name.
            super(errorMessage.getNameValue());
            this.eCode = errorMessage.getECode();
            this.subCode = errorMessage.getSubCode();
            this.name = errorMessage.getNameValue();
            this.reason = errorMessage.getReasonValue();
        }
    }

    public static class SDKException extends ObviNorException {
        public SDKException(String cause, Throwable throwable)
        {
            super(cause, throwable);
        }

        public SDKException(String e)
        {
            super(e);
        }
    }

    public static class CryptographyException extends ObviNorException {
        public CryptographyException(String cause)
        {
            super(cause);
        }

        public CryptographyException(String cause, Throwable throwable)
        {
            super(cause, throwable);
        }
    }
}
