/*
 * Signs bytes with SHA512withRSA, using the private key that the key provider returns for the
 * subject. A key must already have been generated under that alias. Checked signature failures are
 * rethrown as SignerError.
 */
package at.ixvalor.android.core.common.crypto;

import androidx.annotation.NonNull;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;

public class RsaSigner implements Signer {

    private final AsymmetricKeyProvider<PrivateKey> keyProvider;

    public RsaSigner(AsymmetricKeyProvider<PrivateKey> keyProvider) {
        this.keyProvider = keyProvider;
    }

    private byte[] signWithKey(byte[] message, String subject) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException {
        // A new Signature on each call keeps calls independent. The algorithm matches the SHA-512
        // digest and PKCS#1 padding of keys built from AlgorithmParameterSpecBuilder.
        Signature signature = Signature.getInstance("SHA512withRSA");
        PrivateKey privateKey = keyProvider.getKey(subject);
        SecureRandom secureRandom = new SecureRandom();
        signature.initSign(privateKey, secureRandom);
        signature.update(message);
        return signature.sign();
    }

    @Override
    @NonNull
    public byte[] sign(@NonNull byte[] message, @NonNull String subject) {
        try {
            return signWithKey(message, subject);
        } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException t) {
            throw new SignerError("Failed to sign message", t);
        }
    }
}
