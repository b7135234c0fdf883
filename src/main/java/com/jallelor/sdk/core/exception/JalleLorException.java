/*
 * Defines a checked exception that pairs a reason string with the usual message and optional
 * cause. toString renders the reason, message and cause for logging.
 */
package com.jallelor.sdk.core.exception;

import androidx.annotation.NonNull;

public class JalleLorException extends Exception {
    private final String reason;

    public JalleLorException(final String reason, final String msg) {
        super(msg);
        this.reason = reason;
    }

    /**
     * The reason is also passed up as the message, so getMessage() returns the reason here. The
     * Throwable overload below does the same.
     */
    public JalleLorException(final String reason, final Exception e) {
        super(reason, e);
        this.reason = reason;
    }

    public JalleLorException(final String reason, final Throwable e) {
        super(reason, e);
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    @NonNull
    @Override
    public String toString() {
        final StringBuilder string = new StringBuilder(getClass().getSimpleName());

        final String reason = getReason();
        // The reason/message block is printed only for a non-empty reason. The cause block below
        // is appended on its own. For example, reason "io" with an IOException("x") cause gives
        // "JalleLorException: reason = [io], message = [io] cause = [IOException: message = [x]]".
        if (reason.length() > 0) {
            string.append(": reason = [");
            string.append(reason);
            string.append("], message = [");
            string.append(getMessage());
            string.append("]");
        }

        final Throwable cause = getCause();
        if (cause != null) {
            string.append(" cause = [");
            string.append(cause.getClass().getSimpleName());
            string.append(": message = [");
            string.append(cause.getMessage());
            string.append("]]");
        }
        return string.toString();
    }
}
