/*
 * Generates RSA key pairs inside AndroidKeyStore and stores them under the given subject as alias.
 * The spec comes from AlgorithmParameterSpecBuilder.createForDevice, so key size and restrictions
 * follow the device's API level. Checked failures surface as AsymmetricKeyPairGeneratorError.
 */
package at.ixvalor.android.core.common.crypto;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

public class AndroidRsaKeyPairGenerator implements AsymmetricKeyPairGenerator {

    private final Context context;

    public AndroidRsaKeyPairGenerator(Context context) {
        this.context = context;
    }

    private KeyPair generateRsaKeyPair(String subject) throws InvalidAlgorithmParameterException, NoSuchProviderException, NoSuchAlgorithmException {
        // Naming the AndroidKeyStore provider keeps the private key in the platform store, where
        // AsymmetricKeyProvider subclasses can later read it by the same alias.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        AlgorithmParameterSpec spec = AlgorithmParameterSpecBuilder.createForDevice(context, subject);
        // A fresh SecureRandom is created on each call, so no random state is shared between
        // generations.
        SecureRandom secureRandom = new SecureRandom();
        generator.initialize(spec, secureRandom);
        return generator.generateKeyPair();
    }

    @Override
    @NonNull
    public KeyPair generateKeyPair(@NonNull String subject) {
        try {
            return generateRsaKeyPair(subject);
        } catch (
                InvalidAlgorithmParameterException |
                        NoSuchProviderException |
                        NoSuchAlgorithmException t) {
            throw new AsymmetricKeyPairGeneratorError("Failed to generate Android RSA key pair.", t);
        }
    }
}
