package encoding;

import androidx.annotation.NonNull;

/**
 * Turns binary cipher output (keys, signatures, encrypted data) into text and back.
 */
public interface CipherEncoder {

    @NonNull
    String encode(@NonNull byte[] bytesToEncode);

    @NonNull
    byte[] decode(@NonNull String encoded);
}
