/*
 * Signs a Verification with the stored token and sends it through the API. defer postpones signing
 * until subscription, so each subscriber signs again, and an exception from sign reaches the
 * subscriber as onError instead of being thrown by submit. The signed request is then wrapped as
 * an API Request and submitted.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.shared.RequestSigner;

import rx.Observable;

public class VerificationSubmitter {

    private final PushNotificationVerificationApi api;
    private final RequestSigner signer;
    private final String token;


    public VerificationSubmitter(
            @NonNull PushNotificationVerificationApi api,
            @NonNull RequestSigner signer,
            @NonNull final String token
    ) {
        this.api = api;
        this.signer = signer;
        this.token = token;
    }

    @NonNull
    public Observable<PushNotificationVerificationApi.Response> submit(@NonNull Verification verification) {
        return Observable.defer(() -> signVerification(verification))
                .map(PushNotificationVerificationApi.Request::from)
                .flatMap(api::submit);
    }
    private Observable<RequestSigner.SignedRequest> signVerification(Verification verification){
        return Observable.just(signer.sign(verification, token));
    }
}
