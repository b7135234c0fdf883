package com.obvinor.obvinor_sdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256 in CBC mode with PKCS#5 padding; a new Cipher is built on each call, so no cipher state
 * is shared between calls.
 */
class AES {
    private static final String ALGORITHM = "AES";
    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    /**
     * Key length in bytes: 256 / 8 = 32.
     */
    public static final int KEY_SIZE = 256 / 8;
    private final byte[] keyBytes;

    /**
     * Constructor for opening an AES instance with the given key parameter.
     *
     * @param key The key to encrypt the data with. Must currently be no larger
     *            than 256 bits.
     * @param pad boolean that indicates whether the key should be padded in
     *            order to be usable with AES. If padding, the key must be no
     *            larger than 256 bits
     * @throws ObviNorException A {@link ObviNorException} is thrown if error was caught
     *                        during initialization of the AES utility.
     */
    protected AES(byte[] key, boolean pad) throws ObviNorException {
        try {
            checkKeySize(key, pad);
            if (!pad) {
                // Stores the caller's array itself, so later changes to it change the key used.
                this.keyBytes = key;
            } else {
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                o.write(key);
                // Pads with zero bytes on the right up to 32; a 16-byte key gets 16 zero bytes
                // appended.
                while (o.size() < KEY_SIZE) {
                    o.write(0);
                }

                this.keyBytes = o.toByteArray();
            }
        } catch (Exception e) {
            // Any failure, including a null key or a size rejected by checkKeySize, surfaces as
            // CryptographyException.
            throw new ObviNorException.CryptographyException("AES initialization failed", e);
        }
    }

    /**
     * Over 32 bytes is always rejected; under 32 is allowed only when padding. A null key throws
     * NullPointerException here.
     */
    private void checkKeySize(byte[] key, boolean pad) {
        if (key.length > KEY_SIZE) {
            throw new IllegalArgumentException("Illegal key size " + key.length);
        } else if (key.length != KEY_SIZE && !pad) {
            throw new IllegalArgumentException("Illegal key size without padding " + key.length);
        }
    }

    /**
     * Initializes and returns a {@link AES} object with the given parameter(s).
     *
     * @param key The Key to encrypt the data with. Must currently be no larger
     *            than 256 bits.
     * @param pad boolean that indicates whether the key should be padded in
     *            order to be usable with AES. If padding, the key must be no
     *            larger than 256 bits
     * @return AES instance
     * @throws ObviNorException A {@link ObviNorException} is thrown if error was caught <br>
     *                        during initialization of the AES utility.
     */
    public static AES newInstance(byte[] key, boolean pad) throws ObviNorException {
        return new AES(key, pad);
    }

    /**
     * Uses the AES utility to decrypt the data with the provided IV.
     *
     * @param data a byte array containing data that was encrypted using
     *             the AES key provided during initialization.
     * @param iv   a byte array containing a generated initialization vector.
     * @return A byte array containing the original data that was encrypted.
     * @throws BadPaddingException A {@link BadPaddingException} is thrown if an invalid padding <br>
     *                             scheme was used. This exception can also indicate a possible cipher <br>
     *                             forging attempt by an untrusted service.
     * @throws ObviNorException  A {@link ObviNorException} is thrown if unexpected error was <br>
     *                             encountered during the decryption
     */
    public byte[] decrypt(byte[] data, byte[] iv) throws BadPaddingException, ObviNorException {
        byte[] decrypted = null;

        ByteArrayOutputStream o = null;
        // Only the listed checked exceptions are wrapped; BadPaddingException and runtime
        // exceptions reach the caller unchanged.
        try {
            SecretKeySpec mSecretKeySpec = new SecretKeySpec(keyBytes,
                    ALGORITHM);

            Cipher c = Cipher.getInstance(CIPHER);
            // The IV must be 16 bytes, the AES block size; otherwise init throws
            // InvalidAlgorithmParameterException, which is wrapped.
            c.init(Cipher.DECRYPT_MODE, mSecretKeySpec, new IvParameterSpec(iv));
            o = new ByteArrayOutputStream();
            o.write(c.doFinal(data));
            decrypted = o.toByteArray();

        } catch (IllegalBlockSizeException | NoSuchPaddingException |
                NoSuchAlgorithmException | InvalidKeyException | IOException |
                InvalidAlgorithmParameterException e) {

            e.printStackTrace();
            throw new ObviNorException.CryptographyException("Decrypt failed", e);
        }

        return decrypted;
    }

    /**
     * Uses the AES utility to encrypt the data with the provided IV.
     *
     * @param data a byte array containing data that will be encrypted with this
     *             AES utility class.
     * @param iv   a byte array containing a generated initialization vector.
     * @return a byte array containing the encrypted data of the input data.
     *
     * @throws ObviNorException A {@link ObviNorException} is thrown if error was caught <br>
     *                            during Encryption operation.
     **/
    public byte[] encrypt(byte[] data, byte[] iv) throws ObviNorException {
        byte[] encrypted;
        // Unlike decrypt, every exception here, runtime ones included, is wrapped in
        // CryptographyException.
        try {
            SecretKeySpec mSecretKeySpec = new SecretKeySpec(keyBytes,
                    ALGORITHM);
            Cipher c = Cipher.getInstance(CIPHER);
            c.init(Cipher.ENCRYPT_MODE, mSecretKeySpec, new IvParameterSpec(iv));
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.write(c.doFinal(data));
            encrypted = o.toByteArray();

        } catch (Exception e) {
            throw new ObviNorException.CryptographyException("AES encrypt failed", e);
        }

        return encrypted;
    }

}
