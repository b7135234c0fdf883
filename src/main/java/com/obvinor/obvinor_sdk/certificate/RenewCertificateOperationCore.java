/*
 * Renews the client certificate for an issuer's uid. doRun builds a request holding a new key
 * pair's CSR and the current certificate read from the Android key store, sends it through the
 * message handler, and stores any certificate that comes back. The issuer, context and key store
 * helper given at construction are shared by every step.
 */
package com.obvinor.obvinor_sdk.certificate;

import android.content.Context;
import android.util.Base64;

import com.obvinor.obvinor_sdk.KeyStoreUtility;
import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.common.Logger;
import com.obvinor.obvinor_sdk.operation.DSOperation;
import com.obvinor.obvinor_sdk.registration.MDIssuer;
import com.obvinor.obvinor_sdk.remote.MessageHandler;

import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.UUID;

public class RenewCertificateOperationCore extends DSOperation {
    private static final Logger log = Logger.getLogger(RenewCertificateOperationCore.class);
    /**
     * Provider name of the platform key store that holds the current client certificate.
     */
    private final String ANDROID_KEYSTORE = "AndroidKeyStore";
    private MDIssuer issuer;
    private Context appContext;
    private KeyStoreUtility keyStoreUtility;


    public RenewCertificateOperationCore(MDIssuer issuer, Context appContext, KeyStoreUtility keyStoreUtility) {
        this.issuer = issuer;
        this.appContext = appContext;
        this.keyStoreUtility = keyStoreUtility;
    }

    private RenewCertificateRequest renewCertificateRequest(String serialNumber) throws Exception
    {
        RenewCertificateRequest request = new RenewCertificateRequest();
        request.setUid(issuer.getUid());
        request.setTxId(UUID.randomUUID().toString());
        request.setSerialNumber(serialNumber);
        try{
            // The new key pair and CSR are generated for the issuer's uid before the existing
            // certificate is read. Both are Base64-encoded with Base64.DEFAULT, which wraps the
            // output into lines.
            byte[] keyPairAndCSR = keyStoreUtility.generateKeyPairAndCSR(appContext, request.getUid());
            request.setCertificateSigningRequest(Base64.encodeToString(keyPairAndCSR, Base64.DEFAULT));
            String cert = getCertificate(issuer.getUid());
            request.setClientCertificate(cert);
        }
        catch (Exception e)
        {
            // Any failure, whether in key generation or in reading the key store, is logged and
            // rethrown as a CryptographyException, so request building surfaces only that one
            // type.
            log.error("Couldn't generate CSR", e);
            throw new ObviNorException.CryptographyException("CSR failed",e);
        }

        return request;
    }

    @Override
    public Object doRun(MessageHandler messageHandler, String data) throws ObviNorException{
        RenewCertificateResponse renewCertificateResponse = null;
        try
        {
            // Any failure here is caught below and rethrown as an ObviNorException. This
            // includes request building and the response cast.
            renewCertificateResponse = (RenewCertificateResponse)messageHandler.sendAndReceiveMessage(renewCertificateRequest(data));
            // A missing or empty certificate is not an error: nothing is stored, and the response
            // is still returned to the caller.
            if (renewCertificateResponse.getCertificate() != null && !renewCertificateResponse.getCertificate().isEmpty())
            {
                keyStoreUtility.storeCertificate(issuer.getUid(), renewCertificateResponse.getCertificate());
            }
        }
        catch (Exception e)
        {
            log.error("Updating signed cert failed", e);
            // ObviNorExceptions, including the CryptographyException thrown while the request is
            // built, keep their specific type; every other exception is wrapped.
            if (e instanceof ObviNorException) {
                throw (ObviNorException) e;
            }
            throw new ObviNorException.CryptographyException("Updating signed cert failed", e);
        }
        return renewCertificateResponse;
    }

    public String getCertificate(String uid) throws Exception {
        KeyStore certStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        certStore.load(null);
        // The certificate is looked up under the alias "tls_trusted_" followed by the uid, and its
        // encoded form is returned as Base64.
        Certificate inCert = certStore.getCertificate("tls_trusted_" + uid);
        return Base64.encodeToString(inCert.getEncoded(), Base64.DEFAULT);
    }
}
