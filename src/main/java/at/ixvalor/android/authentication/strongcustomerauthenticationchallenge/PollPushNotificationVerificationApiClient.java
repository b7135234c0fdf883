/*
 * Makes one status request per call and turns the raw reply into the domain ApiResponse the
 * polling view model consumes. The Retrofit call carries the MFA token, the trust flag and an
 * empty body.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationchallenge;

import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.shared.CustomerNumberExtractor;
import at.ixvalor.android.common.net.DummyBody;
import rx.Observable;

/**
 * Adapts the status call: a pending verification (no body) completes empty; an accepted one gets
 * the customer number read from its access token.
 */
public class PollPushNotificationVerificationApiClient implements PollPushNotificationVerificationStatusApi {

    private final PollPushNotificationVerificationStatusRetrofitService service;
    private final CustomerNumberExtractor customerNumberExtractor;

    public PollPushNotificationVerificationApiClient(@NonNull PollPushNotificationVerificationStatusRetrofitService service,
                                                     @NonNull CustomerNumberExtractor customerNumberExtractor) {
        this.service = service;
        this.customerNumberExtractor = customerNumberExtractor;
    }

    @NonNull
    @Override
    public Observable<ApiResponse> status(@NonNull String mfaToken, boolean addAsTrustedDevice) {
        // A pending check drops out at the filter and completes with no item, so the caller's
        // concatMap moves on to the next poll tick. The customer number is worked out locally by
        // CustomerNumberExtractor from the access token, with no extra request.
        return service.status(mfaToken, addAsTrustedDevice, DummyBody.DUMMY_BODY)
                .filter(body -> body != null && body.accessToken != null)
                .map(body -> new ApiResponse(body.accessToken, body.refreshToken,
                        customerNumberExtractor.getCustomerNumber(body.accessToken)));
    }
}
