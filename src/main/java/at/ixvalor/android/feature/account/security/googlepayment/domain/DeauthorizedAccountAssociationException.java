/*
 * Unchecked exception that carries the invalidation time it was built with and returns it from
 * getInvalidationTimestamp. It has no message, and it also implements a_2.
 */
package at.ixvalor.android.feature.account.security.googlepayment.domain;

import g5.a_2;

public class DeauthorizedAccountAssociationException extends RuntimeException implements a_2 {

    private static final long serialVersionUID = 8660672675861857993L;

    private final long invalidationTimestamp;

    public DeauthorizedAccountAssociationException(final long invalidationTimestamp) {
        this.invalidationTimestamp = invalidationTimestamp;
    }

    public long getInvalidationTimestamp() {
        return invalidationTimestamp;
    }

}
