/*
 * Cancels setup through the cancel Retrofit service and turns the returned token pair into a
 * Success, adding the customer number read from the new access token.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.shared.CustomerNumberExtractor;
import at.ixvalor.android.common.net.DummyBody;

import rx.Observable;

public class CancelSetupApiImpl implements CancelSetupStrongCustomerAuthenticationApi {

    private final CancelSetupStrongCustomerAuthenticationRetrofitService service;
    private final CustomerNumberExtractor customerNumberExtractor;

    public CancelSetupApiImpl(@NonNull CancelSetupStrongCustomerAuthenticationRetrofitService service, @NonNull CustomerNumberExtractor customerNumberExtractor) {
        this.service = service;
        this.customerNumberExtractor = customerNumberExtractor;
    }

    /**
     * The customer number is derived from the access token, so any exception thrown by the
     * extractor becomes an error of the Observable returned by cancel.
     */
    private Success toSuccess(CancelSetupStrongCustomerAuthenticationRetrofitService.ResponseBody body) {
        final long customerNumber = customerNumberExtractor.getCustomerNumber(body.accessToken);
        return new Success(body.accessToken, body.refreshToken, customerNumber);
    }

    @NonNull
    @Override
    public Observable<Success> cancel(@NonNull Cancel cancel) {
        // The MFA token travels as the Authorization header, so the POST body is only the shared
        // DummyBody.
        return service.proceed(cancel.mfaToken, DummyBody.DUMMY_BODY)
                .map(this::toSuccess);
    }
}
