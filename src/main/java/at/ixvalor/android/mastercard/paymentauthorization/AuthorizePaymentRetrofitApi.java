/*
 * Sends an already signed payment authorization through the Retrofit service and accepts only HTTP
 * status 204, which it maps to an empty Response.
 */
package at.ixvalor.android.mastercard.paymentauthorization;

import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.shared.RequestSigner;

import rx.Observable;

/**
 * Implements the AuthorizePaymentApi for a real network communication. This component depends on
 * {@link AuthorizePaymentRetrofitService} which provides the raw endpoint access.
 */
public class AuthorizePaymentRetrofitApi implements AuthorizePaymentApi {

    private final AuthorizePaymentRetrofitService retrofitService;

    AuthorizePaymentRetrofitApi(@NonNull final AuthorizePaymentRetrofitService retrofitService1) {
        this.retrofitService = retrofitService1;
    }

    /**
     * Any other status, for example 200, throws IllegalStateException inside map. Subscribers then
     * get an error whose message is "Expected status code: 204, but got: 200".
     */
    private static Response toAuthorizationResponse(final retrofit.client.Response response) {
        if (response.getStatus() != 204) {
            throw new IllegalStateException(
                    String.format(
                            "Expected status code: %s, but got: %s",
                            204, response.getStatus()));
        } else {
            return new AuthorizePaymentApi.Response();
        }
    }

    @NonNull
    @Override
    public Observable<Response> authorize(
            @NonNull RequestSigner.SignedRequest signedRequest) {
        return retrofitService.execute(signedRequest).map(response -> toAuthorizationResponse(
                response));
    }
}
