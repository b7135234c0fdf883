/*
 * Generates, stores and uses per-issuer one-time-password secret keys for an Android SDK. Each
 * secret key is RSA-encrypted with a 2048-bit key pair in AndroidKeyStore under "issuer-key-<uid>"
 * and saved as Base64 text in the "ObviNor" shared preferences under "<uid>-<METHOD>".
 * generateSecretKey and the import methods write that entry, and getSecretKey reads and
 * RSA-decrypts it for generateOTP and for the PIN export. In the PIN path the key is further
 * AES-encrypted with the PIN and a per-issuer IV that is kept in the same preferences under
 * "<uid>-PIN-iv-key". Separate "msg_" and "tls_" key pairs back the PEM public-key export and the
 * PKCS#10 CSR, and server certificates are stored as "tls_trusted_" entries.
 */
package com.obvinor.obvinor_sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvinor.obvinor_sdk.common.AuthMethod;
import com.obvinor.obvinor_sdk.common.Logger;
import com.obvinor.obvinor_sdk.common.Util;
import com.obvinor.obvinor_sdk.registration.MDIssuer;
import com.obvinor.obvinor_sdk.repository.IssuerCacheRepository;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemWriter;

/**
 * Keeps each issuer's secret key in the "ObviNor" shared preferences. The key is encrypted there
 * with an RSA key pair held in AndroidKeyStore under "issuer-key-<uid>".
 */
public class KeyStoreUtilityCore implements KeyStoreUtility {

    /**
     * Logger tagged with this class; generateOTP writes the challenge and time step to it at debug
     * level.
     */
    private final Logger log = Logger.getLogger(KeyStoreUtilityCore.class);

    /**
     * Provider and keystore type name passed to KeyStore.getInstance and
     * KeyPairGenerator.getInstance.
     */
    private final String AndroidKeyStore = "AndroidKeyStore";

    /**
     * Shared preference name where ivkeys (base64) and encrypted secret keys (base64) are stored
     */
    private final String SHARED_PREFERENCE_NAME = "ObviNor";

    private final String RSA_MODE = "RSA/ECB/PKCS1Padding";

    private IssuerCacheRepository issuerCacheRepository;

    /**
     * Filled only in the constructor, from the issuers cached at that moment: uid maps to true
     * when no PIN IV was stored for it. getStoredIVBytesOrRandom reads it, so issuers added after
     * construction have no entry and get a fresh random IV.
     */
    private Map<String, Boolean> existingKeys;

    public KeyStoreUtilityCore(@NonNull Context context, @NonNull IssuerCacheRepository issuerCacheRepository) {
        this.issuerCacheRepository = issuerCacheRepository;
        this.existingKeys = new HashMap<>();
        List<MDIssuer> issuers = issuerCacheRepository.getIssuers();
        for(MDIssuer issuer : issuers)
        {
            // Only the PIN IV is checked; for uid "abc" the preference name looked up is
            // "abc-PIN-iv-key".
            byte[] IVBytes = getIVBytes(context, getIVKey(issuer.getUid(), AuthMethod.PIN));
            boolean isAvailable;
            // A missing value (null) or one that decodes to zero bytes both count as having no IV,
            // which marks the uid true.
            if (IVBytes == null || IVBytes.length == 0){
                isAvailable = true;
            } else {
                isAvailable = false;
            }
            existingKeys.put(issuer.getUid(), isAvailable);
        }
        log.debug("issuers: " + issuers.toString());
    }

    /**
     * Decrypt the given secret key
     * @param encryptedSecretKey secret key to decrypt
     * @param keyPairAlias keystore alias
     * @return decrypted secret key
     * @throws Exception exception
     */
    private byte[] decryptSecretKey(byte[] encryptedSecretKey, String keyPairAlias) throws Exception {
        // Takes the full keystore alias, unlike encryptSecretKey, which takes the uid and adds the
        // "issuer-key-" prefix itself. The cast throws ClassCastException if the alias holds a
        // certificate-only entry.
        KeyStore.PrivateKeyEntry privateKeyEntry = ((KeyStore.PrivateKeyEntry)getKeyStore().getEntry(keyPairAlias, null));

        final String encodeAlgorithm = "RSA/ECB/PKCS1Padding";

        Cipher outputCipher = Cipher.getInstance(encodeAlgorithm);
        outputCipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
        // With the 2048-bit pair made by generateRSAKeyPair, the input must be the 256-byte
        // ciphertext written by encryptSecretKey.
        byte[] secretKey = outputCipher.doFinal(encryptedSecretKey);

        return secretKey;
    }

    /**
     * Encrypts given secret key and returns combined cipher text
     * @param secretKey key
     * @param primaryAlias alias
     * @return encrypted key
     * @throws Exception
     */
    private byte[] encryptSecretKey(byte[] secretKey, String primaryAlias) throws Exception {
        // primaryAlias is the uid; for "abc" the entry read is "issuer-key-abc", so
        // generateRSAKeyPair must have created that pair first.
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)getKeyStore().getEntry(getKeyPairAlias(primaryAlias), null);

        final String encodeAlgorithm = "RSA/ECB/PKCS1Padding";

        Cipher inputCipher = Cipher.getInstance(encodeAlgorithm);
        // Only the public key from the entry's certificate is used, so encryption needs no
        // private-key access.
        inputCipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, inputCipher);
        cipherOutputStream.write(secretKey);
        // Closing the stream runs the cipher's doFinal, which is when the RSA block is actually
        // produced; reading the buffer before close would give an empty array.
        cipherOutputStream.close();

        // For a 2048-bit key this is 256 bytes. PKCS#1 v1.5 padding limits the plaintext to 245
        // bytes.
        byte[] vals = outputStream.toByteArray();
        return vals;
    }

    /**
     * Create or read RSA keypair from keystore
     *
     * @param alias keystore alias
     * @return keypair
     * @throws Exception
     */
    private KeyPair generateRSAKeyPair(Context context, String alias) throws Exception {

        // Reuses an existing pair under the alias, so repeated calls for the same uid keep the
        // same key and earlier ciphertexts stay decryptable.
        KeyStore.Entry entry = this.getKeyStore().getEntry(alias, null);
        if (entry != null) {
            // The entry is cast to PrivateKeyEntry, so an alias that holds only a certificate
            // makes this throw.
            PrivateKey privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
            PublicKey publicKey = this.getKeyStore().getCertificate(alias).getPublicKey();
            return new KeyPair(publicKey, privateKey);
        }

        // The validity runs from now to 100 years ahead; the certificate has subject CN=<alias>
        // and serial number 10.
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 100);
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setKeyType(KeyProperties.KEY_ALGORITHM_RSA)
                .setKeySize(2048)
                .setSubject(new X500Principal("CN=" + alias))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();

        KeyPairGenerator kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, AndroidKeyStore);
        kpg.initialize(spec);
        return kpg.generateKeyPair();
    }

    /**
     * Get encrypted secret key from shared preferences.
     *
     * @param context application context
     * @param keyAlias secret key alias
     * @return secret key
     */
    private byte[] getEncryptedSecretKey(Context context, String keyAlias) {

        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCE_NAME, 0); // 0 for private mode
        // The stored string is Base64 text written by storeSecretKey or importSecretKey, not hex.
        String hexEncodedKey = pref.getString(keyAlias, null);
        return Base64.decode(hexEncodedKey, Base64.DEFAULT);
    }

    /**
     * Retrieves IV bytes from {@link SharedPreferences}. If none found null will be returned.
     *
     * @param context Context
     * @param alias   Alias
     * @return IV bytes
     */
    private byte[] getIVBytes(final Context context, final String alias) {
        final SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCE_NAME, 0);
        String value = pref.getString(alias, null);
        // A missing preference returns null, and getStoredIVBytesOrRandom uses that null to decide
        // whether to create an IV.
        if (value == null) {
            return null;
        }
        byte[] ivBytes = Base64.decode(value, Base64.DEFAULT);
        return ivBytes;
    }

    /**
     * Builds the IV preference name; for uid "abc" and PIN it is "abc-PIN-iv-key". This does not
     * clash with the secret key name "abc-PIN" in the same preferences file.
     */
    private String getIVKey(final String uid, final AuthMethod authMethod) {
        return uid + "-" + authMethod.name() + "-iv-key";
    }

    /**
     * Builds the RSA keystore alias for an issuer, for example "issuer-key-abc". This prefix keeps
     * it apart from the "msg_", "tls_" and "tls_trusted_" aliases.
     */
    private String getKeyPairAlias(String alias) {
        return "issuer-key-" + alias;
    }

    /**
     * Get secret key from Android keystore
     *
     * @param context
     * @param uid
     * @param authMethod
     */
    private byte[] getSecretKey(@NonNull Context context, @NonNull String uid, @NonNull AuthMethod authMethod) throws Exception {
        // Reads the Base64 entry "<uid>-<METHOD>" and unwraps it with the uid's RSA private key.
        // Both must come from the same generate or import call for decryption to succeed.
        byte[] encryptedOTPKeyBytes = getEncryptedSecretKey(context, getSecretKeyAlias(uid, authMethod));
        byte[] secretKey = decryptSecretKey(encryptedOTPKeyBytes, getKeyPairAlias(uid));

        return secretKey;
    }

    /**
     * Joins the uid and the enum name, so uid "abc" with PIN gives "abc-PIN". deleteSecretKey
     * rebuilds the same names for every AuthMethod.
     */
    private String getSecretKeyAlias(String alias, AuthMethod authMethod) {
        String keyName =  alias + "-" + authMethod.name();
        return keyName;
    }

    /**
     * Retrieve existing IV or create a new one.
     *
     * @param context    Context
     * @param authMethod Authentication method
     * @return IV bytes
     */
    private byte[] getStoredIVBytesOrRandom(final Context context, final String uid, final AuthMethod authMethod) {
        final String alias = getIVKey(uid, authMethod);
        // The first call for a uid without a stored IV decides the IV. Later calls return the
        // stored bytes, so exporting and re-importing with the same uid use the same IV.
        byte[] IVBytes = getIVBytes(context, alias);
        if (IVBytes == null) {
            // Requires both an entry and a true value; an issuer missing from the map falls
            // through to the random branch.
            if (existingKeys.containsKey(uid) && existingKeys.get(uid)){
                // Issuers that existed without a stored IV use a zero IV
                IVBytes = new byte[16];
            } else {
                // A 16-byte IV matches the AES block size. It is saved before it is returned, so
                // the matching import can read it back.
                IVBytes = new byte[16];
                SecureRandom random = new SecureRandom();
                random.nextBytes(IVBytes);
                setIVBytes(context, alias, IVBytes);
            }
        }
        return IVBytes;
    }

    /**
     * Only the PIN authentication method is accepted.
     *
     * @param authMethod Authentication method
     */
    private void requirePinAuthMethod(@NonNull final AuthMethod authMethod) {
        if (authMethod != AuthMethod.PIN) {
            throw new IllegalArgumentException("Only PIN auth methods are allowed");
        }
    }

    /**
     * PIN has to be 1-32 characters long.
     */
    private void requirePinLength(String pin) {
        // The length is counted in Java chars: a 32-character PIN passes, while an empty PIN or a
        // 33-character PIN throws. A null PIN throws NullPointerException here.
        if (pin.length() < 1 || pin.length() > 32) {
            throw new IllegalArgumentException("PIN should be 1-32 characters long");
        }
    }

    /**
     * Stores IV bytes into {@link SharedPreferences}.
     *
     * @param context Context
     * @param alias   Alias
     * @param IVBytes IV bytes
     */
    private void setIVBytes(final Context context, final String alias, final byte[] IVBytes) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCE_NAME, 0);
        String hexEncodedIVKey = Base64.encodeToString(IVBytes, Base64.DEFAULT);

        SharedPreferences.Editor editor = pref.edit();
        editor.putString(alias, hexEncodedIVKey); // Storing ivBytes
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getIVBytes call right after already sees the new IV.
        editor.apply();
    }

    /**
     * Store secret key into shared preference.
     *
     * @param context     context
     * @param keyAlias    keystore key alias
     * @param secretBytes encrypted secret key, stored base64 encoded
     */
    private void storeSecretKey(Context context, String keyAlias, byte[] secretBytes) {

        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCE_NAME, 0); // 0 for private mode
        String base64EncodedSecretKey = Base64.encodeToString(secretBytes, Base64.DEFAULT);

        SharedPreferences.Editor editor = pref.edit();
        editor.putString(keyAlias, base64EncodedSecretKey); // Storing secret key
        // apply makes the value visible at once. generateSecretKey depends on this, because it
        // reads the key back straight after storing it.
        editor.apply();
    }

    @Override
    public Certificate create(String alias)
            throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(AndroidKeyStore);
        // Loading with null is how AndroidKeyStore is opened; it takes no stream or password.
        keyStore.load(null);
        // Returns the certificate stored under the exact alias given, and throws
        // GeneralSecurityException rather than returning null when that alias is absent.
        if (!keyStore.containsAlias(alias)) {
            throw new GeneralSecurityException("No such alias " + alias);
        }

        Certificate certificate = keyStore.getCertificate(alias);
        return certificate;
    }

    @Override
    public String createMessageKeyPair(Context context, final String uid) throws ObviNorException {
        try {
            // Uses its own "msg_" alias, so it never replaces the issuer's secret-key pair; if the
            // pair already exists, the same public key is returned again.
            KeyPair keyPair = generateRSAKeyPair(context, "msg_" + uid);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            PemWriter writer = new PemWriter(new OutputStreamWriter(out));
            writer.writeObject(new PemObject("PUBLIC KEY", keyPair.getPublic().getEncoded()));

            // Closing flushes the PEM writer into the byte buffer; the bytes are read only after
            // that.
            writer.close();

            String base64Pem = new String(out.toByteArray());
            return base64Pem;
        } catch (Exception e) {
            // Any failure, including keystore and I/O errors, becomes a CryptographyException that
            // carries only the original message.
            throw new ObviNorException.CryptographyException(e.getMessage());
        }
    }

    @Override
    public void deleteKeyStore(String primaryAlias) throws Exception {
        KeyStore ks = getKeyStore();
        ks.load(null);
        // Checking first means an absent alias is a no-op instead of a keystore call on a missing
        // entry.
        if (ks.containsAlias(primaryAlias)) {
            ks.deleteEntry(primaryAlias);
        }
    }

    @Override
    public void deleteSecretKey(@NonNull Context context, @NonNull String uid) {

        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCE_NAME, 0); // 0 for private mode
        SharedPreferences.Editor editor = pref.edit();
        for (AuthMethod authMethod : AuthMethod.values()) {
            String keyName = getSecretKeyAlias(uid, authMethod);
            // Only names that exist are removed, one for each AuthMethod. IV entries ("-iv-key")
            // stay, so a later PIN export for the same uid reuses the old IV.
            if (pref.contains(keyName)) {
                editor.remove(keyName);
            }
        }
        // commit writes synchronously, so the removal is on disk when this method returns.
        editor.commit();
    }

    /**
     * Generate PKCS10 format CSR
     *
     * @param context  app context
     * @param uid user name
     * @return CSR
     */
    @Override
    public byte[] generateKeyPairAndCSR(Context context, String uid) throws Exception {
        // The "tls_" pair is created or reused. Its private key is then read back from the
        // keystore entry to sign the request.
        KeyPair keyPair = generateRSAKeyPair(context, "tls_" + uid);
        X500Principal subject = new X500Principal("CN=" + uid);

        KeyStore keyStore = KeyStore.getInstance(AndroidKeyStore);
        keyStore.load(null);
        KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry)keyStore.getEntry("tls_" + uid, null);
        final String SIGNATURE_ALGORITHM = "SHA256withRSA";
        // SHA256withRSA signs the request with the hardware-held private key, which proves
        // possession of the key pair to whoever issues the certificate.
        ContentSigner signer = new JcaContentSignerBuilder(SIGNATURE_ALGORITHM).build(entry.getPrivateKey());

        PKCS10CertificationRequest pkcs10CertificationRequest = new
                JcaPKCS10CertificationRequestBuilder(subject, keyPair.getPublic())
                .build(signer);
        // Returns the DER encoding of the PKCS#10 request with subject CN=<uid>.
        return pkcs10CertificationRequest.getEncoded();
    }

    /**
     * Generates one time password based on OCRA or TOTP methods.
     *
     * @param context   app or activity
     * @param pin       PIN number
     * @param uid  user name
     * @param authMethod authentication method
     * @param challenge login or activation challenge (can be null)
     * @return OTP
     * @throws Exception exception
     */
    @Override
    public String generateOTP(@NonNull Context context, @Nullable String pin, @NonNull String uid,
                              @NonNull AuthMethod authMethod, @Nullable Object challenge) throws Exception {
        byte[] hmacKey;
        // Only PIN goes through the PIN-encrypted path, and there pin must be non-null. Every
        // other method reads the RSA-unwrapped key directly.
        if (authMethod == AuthMethod.PIN) {
            hmacKey = getPinEncryptedSecretKey(context, uid, pin, authMethod);
        } else {
            hmacKey = getSecretKey(context, uid, authMethod);
        }

        String otp;
        if (authMethod == AuthMethod.OCRA) {
            OCRAImpl ocra = new OCRAImpl();
            // The challenge must be a String of decimal digits. Any other type throws
            // ClassCastException, and null or non-numeric text throws NumberFormatException in
            // parseLong.
            String c = (String)challenge;

            long T = System.currentTimeMillis() / 1000;
            // Uses 30-second steps; for example, T = 1000000020 gives step 33333334, which is hex
            // 1FCA056.
            long timeStep = T / 30L;

            // Complete the time to 16 hex chars
            StringBuilder sT = new StringBuilder(Long.toHexString(timeStep).toUpperCase());
            // Left-pads with zeros to 16 hex characters, so 1FCA056 becomes 0000000001FCA056.
            while (sT.length() < 16) {
                sT.insert(0, "0");
            }

            log.debug("OCRA key: challenge: " + c + " time orig " + T + " time: " + sT);

            // The suite asks for an 8-digit HMAC-SHA1 response, with a hex question and a
            // 30-second time step. The challenge is therefore re-encoded as uppercase hex, so
            // "1234" becomes "4D2".
            otp = ocra.generateOCRA("OCRA-1:HOTP-SHA1-8:QH04-T30S", hmacKey, null,
                    Long.toHexString(Long.parseLong(c)).toUpperCase(), null, null, sT.toString());
            log.debug("otp generated");
        } else {
            OATHtotpImpl OATHtotp = new OATHtotpImpl();
            long ms = System.currentTimeMillis();
            // Any method other than PIN or OCRA gets an 8-digit SHA1 TOTP based on the current
            // time in milliseconds.
            otp = OATHtotp.generateTOTP(hmacKey, ms, 8,
                    HashAlgorithm.SHA1);
        }

        return otp;
    }

    @Override
    public String generateSecretKey(@NonNull Context context, @NonNull String uid, @NonNull AuthMethod authMethod, @NonNull String pin) throws Exception {
        // Both checks run before anything is created, so an invalid PIN or method leaves the
        // keystore and preferences unchanged.
        requirePinLength(pin);
        requirePinAuthMethod(authMethod);
        generateRSAKeyPair(context, getKeyPairAlias(uid));
        byte[] bytesToEncrypt = OATHtotpImpl.generateKey();
        // The uid is passed here, and encryptSecretKey adds the "issuer-key-" prefix itself.
        byte[] encryptedSecretKey = encryptSecretKey(bytesToEncrypt, uid);

        storeSecretKey(context, getSecretKeyAlias(uid, authMethod), encryptedSecretKey);
        // The store has to come first, because getPinEncryptedSecretKey reads the key back from
        // preferences. The caller receives the PIN-encrypted key as hex, never the raw key.
        String _hexKey = Util.bytes2Hex(getPinEncryptedSecretKey(context, uid, pin, authMethod));
        return _hexKey;
    }

    @Override
    public KeyStore getKeyStore() throws Exception {
        // Each call returns a fresh, loaded instance, so callers share no keystore object.
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        return ks;
    }

    /**
     * Encrypts the secret key with the corresponding PIN number.
     *
     * @param context    app or activity
     * @param uid   user name
     * @param pin        PIN
     * @param authMethod authentication method
     * @return pin encrypted secret key
     * @throws Exception exception
     */
    @Override
    public byte[] getPinEncryptedSecretKey(@NonNull Context context, @NonNull String uid,
                                           @NonNull String pin, @NonNull AuthMethod authMethod) throws Exception {
        requirePinAuthMethod(authMethod);

        byte[] bytesToEncrypt = getSecretKey(context, uid, authMethod);
        // The PIN's UTF-8 bytes are passed as the AES key material.
        AES aes = AES.newInstance(pin.getBytes(StandardCharsets.UTF_8), true);

        // Encrypts under the uid's stored IV; on the first call for the uid, that IV is created
        // here.
        return aes.encrypt(bytesToEncrypt, getStoredIVBytesOrRandom(context, uid, authMethod));
    }

    @Override
    public void importPinEncryptedSecretKey(@NonNull Context context, @NonNull String uid, @NonNull String hexEncodedKey,
                                            @NonNull String pin, @NonNull AuthMethod authMethod) throws Exception {
        requirePinAuthMethod(authMethod);
        // Creates the issuer's RSA pair if needed before the decrypted key is wrapped with it.
        generateRSAKeyPair(context, getKeyPairAlias(uid));
        byte[] bytesToDecrypt = Util.hexStr2Bytes(hexEncodedKey);

        AES aes = AES.newInstance(pin.getBytes(StandardCharsets.UTF_8), true);
        // Decrypting needs the same PIN and the same stored IV that getPinEncryptedSecretKey used
        // when it produced the hex.
        byte[] decryptedKey = aes.decrypt(bytesToDecrypt, getStoredIVBytesOrRandom(context, uid, authMethod));

        byte[] encryptedSecretKey = encryptSecretKey(decryptedKey, uid);

        storeSecretKey(context, getSecretKeyAlias(uid, authMethod), encryptedSecretKey);
    }

    @Override
    public void importSecretKey(@NonNull Context context, @NonNull String uid, @NonNull String hexEncodedKey, @NonNull AuthMethod authMethod) {
        // Import the key object
        byte[] secretBytes = Util.hexStr2Bytes(hexEncodedKey);
        // The decoded bytes are stored as given; getSecretKey later passes them to RSA decryption
        // with the uid's key pair.
        storeSecretKey(context, getSecretKeyAlias(uid, authMethod), secretBytes);
    }

    @Override
    public void storeCertificate(String alias, String b64Certificate) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(AndroidKeyStore);
        keyStore.load(null);

        CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
        // The input is Base64 of an X.509 certificate in DER or PEM form; bad Base64 or
        // certificate data throws here and nothing is stored.
        Certificate cert = certFactory.generateCertificate(new ByteArrayInputStream(org.bouncycastle.util.encoders.Base64.decode(b64Certificate)));
        // The certificate is stored under "tls_trusted_<alias>", apart from the "tls_" key pair
        // used for the CSR.
        keyStore.setCertificateEntry("tls_trusted_" + alias, cert);
    }

    /**
     * Unlike the PIN overload, this checks no PIN or method, and it returns the raw secret key as
     * hex.
     */
    @Override
    public String generateSecretKey(@NonNull Context context, @NonNull String uid, @NonNull AuthMethod authMethod) throws Exception {
        generateRSAKeyPair(context, getKeyPairAlias(uid));
        byte[] bytesToEncrypt = OATHtotpImpl.generateKey();
        byte[] encryptedSecretKey = encryptSecretKey(bytesToEncrypt, uid);

        storeSecretKey(context, getSecretKeyAlias(uid, authMethod), encryptedSecretKey);
        return Util.bytes2Hex(bytesToEncrypt);
    }
}
