/*
 * Immutable holder for the issuer an unenrolment removed; the package-private constructor lets
 * only its own package create it.
 */
package com.obvinor.obvinor_sdk.registration.delete;

import com.obvinor.obvinor_sdk.registration.MDIssuer;

/**
 * The issuer an unenrolment removed.
 */
public class UnenrollIssuerResult {

    private final MDIssuer issuer;

    UnenrollIssuerResult(MDIssuer issuer) {
        this.issuer = issuer;
    }

    public MDIssuer getIssuer() {
        return issuer;
    }

    @Override
    public String toString() {
        return "UnenrollIssuerResult(issuer=" + issuer + ")";
    }
}
