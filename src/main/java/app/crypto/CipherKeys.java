package app.crypto;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

import encoding.CipherEncoder;

/**
 * The IV a CipherProvider initialises its cipher with. Encryption takes a fresh random IV; decryption
 * takes the IV written in front of the stored encrypted data (see EncryptedData: 4-byte length, IV, ciphertext).
 */
public final class CipherKeys {

    private static final int IV_LENGTH = 12;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final byte[] bytes;

    private CipherKeys(@NonNull byte[] bytes) {
        this.bytes = bytes;
    }

    @NonNull
    public byte[] getBytes() {
        return bytes.clone();
    }

    @NonNull
    public static CipherKeys encrypt() {
        final byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);
        return new CipherKeys(iv);
    }

    @NonNull
    public static CipherKeys biometricKey() {
        return encrypt();
    }

    @NonNull
    public static CipherKeys decodeKey(@NonNull String encryptedData, @NonNull CipherEncoder encoder) {
        final ByteBuffer buffer = ByteBuffer.wrap(encoder.decode(encryptedData));
        final byte[] iv = new byte[buffer.getInt()];
        buffer.get(iv);
        return new CipherKeys(iv);
    }
}
