/*
 * Supplies the platform AndroidKeyStore as a KeyStore. Every getKeyStore call opens a new loaded
 * instance, and any checked failure is turned into the unchecked KeyStoreProviderError.
 */
package at.ixvalor.android.core.common.crypto;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class AndroidKeyStoreProvider implements KeyStoreProvider {

    @NonNull
    private KeyStore loadKeyStore() {
        try {
            return createKeyStore();
        } catch (CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException x) {
            throw new KeyStoreProviderError("Failed to provide Android KeyStoree", x);
        }
    }

    private KeyStore createKeyStore() throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The store must be loaded before it can be used. Passing null means no input stream or
        // password, which is how the platform key store is loaded.
        keyStore.load(null);
        return keyStore;
    }

    @Override
    @NonNull
    public KeyStore getKeyStore() {
        return loadKeyStore();
    }
}
