/*
 * Declares the key-store operations an implementation supplies: creating a certificate for an
 * alias, generating a key pair with a CSR, producing OTPs, generating, importing, exporting and
 * deleting secret keys, creating a message key pair tied to an OTP key pair, and storing a Base64
 * certificate under a key alias.
 */
package com.obvinor.obvinor_sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvinor.obvinor_sdk.common.AuthMethod;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;

/**
 * Methods declaring Exception can fail with any checked exception, so callers must handle
 * Exception itself; createMessageKeyPair limits its failures to ObviNorException.
 */
public interface KeyStoreUtility {
     Certificate create(String alias) throws GeneralSecurityException, IOException;

     /**
      * keyPair and authKey may be null; authKey is a plain Object, so this signature does not fix
      * what kind of key goes with each authMethod.
      */
     String generateOTP(@NonNull Context context, @Nullable String keyPair, @NonNull String dataToSign, @NonNull AuthMethod authMethod, @Nullable Object authKey) throws Exception;

     byte[] generateKeyPairAndCSR(Context context, String id) throws Exception;

    /**
     * Overloaded: this form works from an existing key pair name, the next one from a user id and
     * a password.
     */
    String generateSecretKey(@NonNull Context context, @NonNull String keyPair, @NonNull AuthMethod authMethod) throws Exception;

    String generateSecretKey(@NonNull Context context, @NonNull String userId, @NonNull AuthMethod authMethod, @NonNull String password) throws Exception;

    /**
     * importSecretKey and deleteSecretKey declare no checked exceptions, so any failure they
     * report to callers must be unchecked.
     */
    void importSecretKey(@NonNull Context context, @NonNull String secretName, @NonNull String secretValue, @NonNull AuthMethod authMethod);

    byte[] getPinEncryptedSecretKey(@NonNull Context context, @NonNull String keyPair, @NonNull String otpEncryptionKey, @NonNull AuthMethod authMethod) throws Exception;

    void importPinEncryptedSecretKey(@NonNull Context context, @NonNull String secretName, @NonNull String encryptedSecret, @NonNull String password, @NonNull AuthMethod authMethod) throws Exception;

    void deleteKeyStore(String id) throws Exception;

    void deleteSecretKey(@NonNull Context context, @NonNull String secretName);

    KeyStore getKeyStore() throws Exception;

    String createMessageKeyPair(Context context, String otpKeyPair) throws ObviNorException;

    void storeCertificate(String keyAlias, String b64Certificate) throws Exception;
}
