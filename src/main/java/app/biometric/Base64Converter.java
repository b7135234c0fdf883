package app.biometric;

import android.util.Base64;

import androidx.annotation.NonNull;

import encoding.CipherEncoder;

public class Base64Converter implements CipherEncoder {

    /**
     * Encodes a given byte array using base64 encoding
     *
     * @param bytesToEncode A byte array to encode
     * @return The base64 encoding of the given byte array
     */
    @Override
    @NonNull
    public String encode(@NonNull byte[] bytesToEncode) {
        // NO_WRAP omits line breaks, so the output is a single line of any length.
        return Base64.encodeToString(bytesToEncode, Base64.NO_WRAP);
    }

    /**
     * Decodes a given string from base64 to byte array
     *
     * @param base64String The string to be decoded
     * @return The decoded string as a byte array
     */
    @Override
    @NonNull
    public byte[] decode(@NonNull String base64String) {
        // Uses the same flag as encode; input that is not valid Base64 throws
        // IllegalArgumentException.
        return Base64.decode(base64String, Base64.NO_WRAP);
    }
}
