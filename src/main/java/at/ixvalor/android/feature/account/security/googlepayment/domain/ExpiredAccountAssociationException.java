/*
 * Unchecked exception that carries the expiry time it was built with and returns it from
 * getExpiredTimestamp. It has no message and implements a_2.
 */
package at.ixvalor.android.feature.account.security.googlepayment.domain;

import g5.a_2;

public class ExpiredAccountAssociationException extends RuntimeException implements a_2 {

    private static final long serialVersionUID = 1481879202551264168L;

    private final long expiredTimestamp;

    public ExpiredAccountAssociationException(final long expiredTimestamp) {
        this.expiredTimestamp = expiredTimestamp;
    }

    public long getExpiredTimestamp() {
        return expiredTimestamp;
    }

}
