/*
 * Holds one account association as immutable public fields: an expired flag, an id, expiration and
 * invalidation times, and a status string. Instances come from the public constructor, or from the
 * private one that copies each Builder field one to one; newBuilder is the only way to get a
 * Builder. Both time fields are nullable Long, so readers must check for null before unboxing.
 */
package at.ixvalor.android.feature.account.security.googlepayment.domain;

import androidx.annotation.Keep;

/**
 * Keeps this class and its members from being removed or renamed when the app's code is shrunk.
 */
@Keep
public class AccountAssociation {

    /**
     * These three values are the statuses the class names; associationStatus is a plain String, so
     * nothing limits it to them.
     */
    public static final String VALID = "VALID";
    public static final String INVALIDATED_BY_USER = "INVALIDATED_BY_USER";
    public static final String INVALIDATED_BY_ADMIN = "INVALIDATED_BY_ADMIN";

    public final boolean expired;
    public final String associationId;
    public final Long expirationDate;
    public final Long invalidationDate;
    public final String associationStatus;

    private AccountAssociation(final Builder builder) {
        expired = builder.expired;
        associationId = builder.associationId;
        expirationDate = builder.expirationDate;
        invalidationDate = builder.invalidationDate;
        associationStatus = builder.associationStatus;
    }

    public AccountAssociation(final Boolean expired,
                              final String associationId,
                              final Long expirationDate,
                              final Long invalidationDate,
                              final String associationStatus) {
        // The Boolean argument is unboxed into the primitive field here, so passing null throws a
        // NullPointerException.
        this.expired = expired;
        this.associationId = associationId;
        this.expirationDate = expirationDate;
        this.invalidationDate = invalidationDate;
        this.associationStatus = associationStatus;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean expired;
        private String associationId;
        private Long expirationDate;
        private Long invalidationDate;
        private String associationStatus;

        /**
         * Private, so only newBuilder, inside this class, can create a Builder; its fields start
         * as false and null.
         */
        private Builder() {
        }
    }


}
