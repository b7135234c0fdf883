/*
 * Sends an UnenrollRequest for the issuer's uid. Only if that exchange returns without an
 * exception does it remove what the device holds under the uid: cached messages, the issuer entry,
 * the secret key and four keystore aliases. A server error stops the run before any local data is
 * touched.
 */
package com.obvinor.obvinor_sdk.registration.delete;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.common.Logger;
import com.obvinor.obvinor_sdk.operation.BSOperation;
import com.obvinor.obvinor_sdk.registration.MDIssuer;
import com.obvinor.obvinor_sdk.remote.MessageHandler;
import com.obvinor.obvinor_sdk.repository.RepositoryFactory;

/**
 * Unenrols the device from the issuer, then drops the issuer's messages, cache entry, stored
 * secret keys and key pairs. Result: an UnenrollIssuerResult.
 */
public class UnenrollIssuerOperation extends BSOperation {

    private static final Logger log = Logger.getLogger(UnenrollIssuerOperation.class);

    private final Context context;

    public UnenrollIssuerOperation(@NonNull MDIssuer issuer, @NonNull Context context) {
        super(issuer);
        this.context = context;
    }

    @Override
    protected boolean isValid() {
        // Needs the issuer and its uid, since every request and deletion is keyed by the uid.
        return issuer != null && issuer.getUid() != null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object doRun(MessageHandler messageHandler, String deviceSerialNum) throws ObviNorException {
        if (!isValid()) {
            throw new ObviNorException.SDKException("Input validation failed");
        }
        UnenrollRequest request = new UnenrollRequest();
        request.setUid(issuer.getUid());
        request.setSerialNumber(deviceSerialNum);
        // The reply is not inspected; reaching the next line means the server reported no error.
        messageHandler.sendAndReceiveMessage(request);

        String uid = issuer.getUid();
        RepositoryFactory.getMessageRepository().deleteMessages(uid);
        RepositoryFactory.getIssuerRepository().deleteIssuer(uid);
        keyStoreUtility.deleteSecretKey(context, uid);
        // Each alias is deleted in its own try, so a failure is logged and the remaining aliases
        // are still removed.
        for (String alias : new String[]{"issuer-key-" + uid, "msg_" + uid, "tls_" + uid, "tls_trusted_" + uid}) {
            try {
                keyStoreUtility.deleteKeyStore(alias);
            } catch (Exception e) {
                log.error("Deleting key " + alias + " failed", e);
            }
        }
        return new UnenrollIssuerResult(issuer);
    }
}
