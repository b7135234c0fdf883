/*
 * Declares the call that submits a signed verification, plus the body and reply types it uses.
 * Request copies a SignedRequest's signature and payload into public fields, and the payload
 * travels as verification. Response holds no data, so receiving one is itself the success signal.
 * @Keep stops code shrinking from removing or renaming these types.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.shared.RequestSigner;

import rx.Observable;

public interface PushNotificationVerificationApi {

    @NonNull
    Observable<Response> submit(@NonNull PushNotificationVerificationApi.Request request);

    @Keep
    final class Request {

        public final String signature;
        public final String verification;

        /**
         * Private, so from() is the only way to build a request.
         */
        private Request(String signature, String verification) {
            this.signature = signature;
            this.verification = verification;
        }

        @NonNull
        public static PushNotificationVerificationApi.Request from(
                @NonNull final RequestSigner.SignedRequest request
        ) {
            // The signer's payload is stored under the name verification.
            return new PushNotificationVerificationApi.Request(request.signature, request.payload);
        }
    }

    @Keep
    final class Response {}
}
