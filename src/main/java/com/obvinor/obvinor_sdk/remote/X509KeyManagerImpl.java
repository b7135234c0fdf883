/*
 * Gives TLS client authentication one certificate and private key from the Android keystore,
 * always offering the alias passed at construction. The certificate is read from the entry
 * "tls_trusted_" plus the alias, and the key from "tls_" plus the alias. Each lookup reloads the
 * keystore, and the server-side methods return null.
 */
package com.obvinor.obvinor_sdk.remote;

import com.obvinor.obvinor_sdk.common.Logger;

import java.net.Socket;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509KeyManager;

class X509KeyManagerImpl implements X509KeyManager {

    private static final Logger log = Logger.getLogger(X509KeyManagerImpl.class);

    private final String certificateAlias;

    X509KeyManagerImpl(String certificateAlias) {
        this.certificateAlias = certificateAlias;
    }

    /**
     * Ignores the requested key types and accepted issuers; the fixed alias is offered for every
     * handshake.
     */
    @Override
    public String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket) {
        return this.certificateAlias;
    }

    @Override
    public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
        return null;
    }

    /**
     * For alias "abc" this reads "tls_trusted_abc". A missing entry or any keystore error yields
     * an empty chain rather than an exception.
     */
    @Override
    public X509Certificate[] getCertificateChain(String alias) {
        log.debug("getCertificateChain");
        try {
            KeyStore keyStore;
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            X509Certificate certificate = (X509Certificate) keyStore.getCertificate("tls_trusted_" + alias);
            if (certificate == null) {
                return new X509Certificate[0];
            }
            return new X509Certificate[]{
                    certificate
            };
        } catch (Exception e) {
            log.error("HTTPSClient getCertificateChain failed", e);
            return new X509Certificate[0];
        }
    }

    @Override
    public String[] getClientAliases(String keyType, Principal[] issuers) {
        return new String[]{certificateAlias};
    }

    /**
     * A missing "tls_"-prefixed entry, or an entry that is not a private-key entry, ends in the
     * catch block, which logs and returns null.
     */
    @Override
    public PrivateKey getPrivateKey(String alias) {
        try {
            KeyStore keyStore;
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("tls_" + alias, null);
            return privateKeyEntry.getPrivateKey();
        } catch (Exception e) {
            log.error("HTTPSClient getPrivateKey failed", e);
            return null;
        }
    }

    @Override
    public String[] getServerAliases(String keyType, Principal[] issuers) {
        return null;
    }
}
