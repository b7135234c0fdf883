/*
 * Serializes a request object to JSON and encodes the UTF-8 bytes into a text payload with the
 * cipher encoder. It then signs that payload and encodes the signature with the same encoder. Both
 * strings are returned together as a SignedRequest.
 */
package at.ixvalor.android.authentication.shared;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import at.ixvalor.android.core.common.JsonSerializer;
import at.ixvalor.android.core.common.crypto.Signer;

import encoding.CipherEncoder;

import java.nio.charset.StandardCharsets;

public class RequestSigner {
    private final CipherEncoder encoder;
    private final Signer signer;
    private final JsonSerializer gson;


    /**
     * Package-private; code outside this package obtains instances through RequestSignerFactory.
     */
    RequestSigner(CipherEncoder encoder, Signer signer, JsonSerializer gson) {
        this.encoder = encoder;
        this.signer = signer;
        this.gson = gson;
    }

    /**
     * Serializes and encodes the request, then signs the encoded payload.
     */
    @NonNull
    public <T> SignedRequest sign(@NonNull T request, @NonNull String publicKey) {
        final String payload = encoder.encode(gson.toJson(request).getBytes(StandardCharsets.UTF_8));
        final byte[] bytesToSign = payload.getBytes(StandardCharsets.UTF_8);
        // The signature covers the encoded payload string's bytes, not the raw JSON, so a verifier
        // must check it against the payload exactly as sent.
        final byte[] signature = signer.sign(bytesToSign, publicKey);

        return new SignedRequest(payload, encoder.encode(signature));
    }

    @Keep
    public static final class SignedRequest {
        public final String payload;
        public final String signature;

        public SignedRequest(@NonNull final String payload, @NonNull final String signature) {
            this.payload = payload;
            this.signature = signature;
        }
    }
}
