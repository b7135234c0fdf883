package app.storage;

import androidx.annotation.NonNull;

/**
 * Where biometric activation keeps the refresh token it encrypted with the biometric key.
 */
public interface AuthenticationStorage {

    void saveEncryptedToken(@NonNull String encryptedToken);

    void setEncryptedTokenStored(boolean stored);
}
