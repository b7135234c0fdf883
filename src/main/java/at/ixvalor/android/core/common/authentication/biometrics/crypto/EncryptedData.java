/*
 * Holds an IV and ciphertext and converts them to and from a single encoded string. The layout is
 * a 4-byte big-endian IV length, the IV bytes, then the ciphertext. of() wraps raw parts for
 * encoding through toString, and parse() reverses that layout.
 */
package at.ixvalor.android.core.common.authentication.biometrics.crypto;

import java.nio.ByteBuffer;

import encoding.CipherEncoder;

public final class EncryptedData {

    private final byte[] ciphertext;
    private final byte[] iv;
    private final CipherEncoder encoder;

    private EncryptedData(final CipherEncoder encoder, final byte[] ciphertext, final byte[] iv) {
        this.encoder = encoder;
        this.ciphertext = ciphertext;
        this.iv = iv;
    }

    static EncryptedData of(final byte[] ciphertext, final byte[] iv, final CipherEncoder encoder) {
        return new EncryptedData(encoder, ciphertext, iv);
    }

    static EncryptedData parse(final String encryptedData, final CipherEncoder encoder) {
        final ByteBuffer buffer = ByteBuffer.wrap(encoder.decode(encryptedData));
        // ByteBuffer reads big-endian by default, matching putInt in toString.
        final int ivLength = buffer.getInt();

        // Only lengths 12 through 15 pass: a 12-byte IV is accepted, while 11 or 16 throws.
        if (ivLength < 12 || ivLength >= 16) {
            throw new IllegalArgumentException("Invalid IV length");
        }

        final byte[] iv = new byte[ivLength];
        // If the decoded bytes are shorter than the declared IV, this throws
        // BufferUnderflowException.
        buffer.get(iv);

        // Everything after the IV counts as ciphertext, so an empty remainder gives an empty
        // array.
        final byte[] ciphertext = new byte[buffer.remaining()];
        buffer.get(ciphertext);

        return new EncryptedData(encoder, ciphertext, iv);
    }

    byte[] getCiphertext() {
        return ciphertext;
    }

    @Override
    public String toString() {
        // The extra 4 bytes hold the int length prefix; e.g. a 12-byte IV and 20-byte ciphertext
        // give a 36-byte buffer.
        final ByteBuffer buffer = ByteBuffer.allocate(iv.length + 4 + ciphertext.length);
        buffer.putInt(iv.length);
        buffer.put(iv);
        buffer.put(ciphertext);
        return encoder.encode(buffer.array());
    }
}
