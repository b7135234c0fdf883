/*
 * Builds the parameter spec handed to an RSA key pair generator for the Android key store, with
 * one enum constant per platform generation. createForDevice checks the running API level and asks
 * the matching constant for a spec. Both branches use subject as the key alias and request
 * 2048-bit keys, so callers get the same alias whatever the device.
 */
package at.ixvalor.android.core.common.crypto;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

/**
 * Cryptographic algorithm is RSA with SHA-512 and block padding scheme is PKCS#1v1.5.
 */
public enum AlgorithmParameterSpecBuilder {

    API_LEVEL_23_AND_ABOVE {
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        AlgorithmParameterSpec createSpec(Context context, String subject) {
            // Restricts the key to signing and verifying, with SHA-512 digests and PKCS#1
            // signature padding only, so a signer must use a matching algorithm such as
            // SHA512withRSA.
            return new KeyGenParameterSpec.Builder(subject, KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                    .setKeySize(2048)
                    .setDigests(KeyProperties.DIGEST_SHA512)
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                    .build();
        }
    },

    API_LEVEL_BELOW_23 {
        @Override
        @SuppressWarnings("deprecation")
        AlgorithmParameterSpec createSpec(Context context, String subject) {
            // The older spec needs the Context and a self-signed certificate description: a fixed
            // subject, serial number 1 and a validity window that starts at the epoch.
            return new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(subject)
                    .setSubject(new X500Principal("CN=fake"))
                    .setKeySize(2048)
                    .setSerialNumber(BigInteger.valueOf(1))
                    .setStartDate(new Date(0L))
                    .setEndDate(new Date(2461449600000L))
                    .build();
        }
    };

    /**
     * Each constant supplies its own spec; only createForDevice chooses between them.
     */
    abstract AlgorithmParameterSpec createSpec(Context context, String subject);

    /**
     * Picks the key generation spec matching the device's API level.
     */
    @NonNull
    public static AlgorithmParameterSpec createForDevice(@NonNull Context context, @NonNull String subject) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                API_LEVEL_23_AND_ABOVE.createSpec(context, subject) :
                API_LEVEL_BELOW_23.createSpec(context, subject);
    }
}
