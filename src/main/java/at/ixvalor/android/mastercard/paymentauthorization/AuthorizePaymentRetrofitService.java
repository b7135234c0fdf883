package at.ixvalor.android.mastercard.paymentauthorization;

import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.shared.RequestSigner;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.PUT;

import rx.Observable;

/**
 * Returns the raw Retrofit response rather than a converted body, so the caller has to check the
 * 204 status itself.
 */
public interface AuthorizePaymentRetrofitService {

    /**
     * The route /paymentAuthorizations returns 204 and has no body.
     *
     * @param signedRequest the signed request to get authorized
     * @return the raw response
     */
    @PUT("/v1/fis/paymentAuthorizations")
    @NonNull
    Observable<Response> execute(@Body @NonNull RequestSigner.SignedRequest signedRequest);
}
