/*
 * Reverses CipherEncryptor. EncryptedData.parse splits the encoded string into IV and ciphertext,
 * the caller's Cipher decrypts the ciphertext, and the resulting bytes are read as UTF-8.
 */
package at.ixvalor.android.core.common.authentication.biometrics.crypto;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import encoding.CipherEncoder;

public class CipherDecryptor implements Decryptor {

    private final CipherEncoder encoder;

    public CipherDecryptor(@NonNull final CipherEncoder encoder) {
        this.encoder = encoder;
    }

    @NonNull
    @Override
    public String decrypt(@NonNull final String encryptedData, @NonNull final Cipher cipher) {

        // The parsed IV is not applied here, so the Cipher must already be initialised for
        // decryption with the matching key and IV.
        final EncryptedData data = EncryptedData.parse(encryptedData, encoder);

        try {
            final byte[] decryptedData = cipher.doFinal(data.getCiphertext());
            return new String(decryptedData, StandardCharsets.UTF_8);

        } catch (BadPaddingException | IllegalBlockSizeException e) {
            // Padding and block-size failures are rethrown as the unchecked DecryptorException.
            throw new DecryptorException(e);
        }
    }

}
