/*
 * Read, add and delete operations over the enrolled issuers, with listeners told of each change as
 * ADDED or DELETED together with the issuer.
 */
package com.obvinor.obvinor_sdk.repository;

import androidx.annotation.NonNull;

import com.obvinor.obvinor_sdk.registration.MDIssuer;

import java.util.List;

/**
 * The issuers this device is enrolled with, kept in the SDK cache.
 */
public interface IssuerCacheRepository extends BaseObservable<IssuerCacheRepository.Listener> {

    enum IssuerChangeType {
        ADDED,
        DELETED
    }

    interface Listener {
        void onIssuerChanged(IssuerChangeType changeType, MDIssuer issuer);
    }

    /**
     * The unenrol operation passes the issuer's uid here.
     */
    void deleteIssuer(@NonNull String issuerId);

    MDIssuer getIssuer(@NonNull String issuerId);

    @NonNull
    List<MDIssuer> getIssuers();

    boolean hasIssuers();

    void setIssuer(@NonNull MDIssuer issuer);
}
