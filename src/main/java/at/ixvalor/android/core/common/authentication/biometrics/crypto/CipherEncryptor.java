/*
 * Encrypts a UTF-8 string with a caller-initialised Cipher. The cipher's IV and the ciphertext are
 * then packed into the encoded string built by EncryptedData.toString, which CipherDecryptor later
 * parses.
 */
package at.ixvalor.android.core.common.authentication.biometrics.crypto;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import encoding.CipherEncoder;

public class CipherEncryptor implements Encryptor {

    private final CipherEncoder encoder;

    public CipherEncryptor(@NonNull final CipherEncoder encoder) {
        this.encoder = encoder;
    }

    private byte[] doCipher(final byte[] data, final Cipher cipher) {
        try {
            return cipher.doFinal(data);
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            // Checked crypto failures become the unchecked EncryptorException, so encrypt needs no
            // throws clause.
            throw new EncryptorException(e);
        }
    }

    @NonNull
    @Override
    public String encrypt(@NonNull final String data, @NonNull final Cipher cipher) {
        // The IV comes from the cipher as the caller initialised it. parse later accepts only IVs
        // of 12 to 15 bytes, so the cipher must use such an IV for the output to decrypt.
        final byte[] ivBytes = cipher.getIV();
        final byte[] encryptedData = doCipher(data.getBytes(StandardCharsets.UTF_8), cipher);
        return EncryptedData.of(encryptedData, ivBytes, encoder).toString();
    }

}
