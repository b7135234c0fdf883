package at.ixvalor.android.mastercard.paymentauthorization;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.shared.RequestSigner;

import rx.Observable;

/**
 * Access to the payment authorization endpoint. The network access is implemented by
 * {@link AuthorizePaymentRetrofitApi}.
 */
public interface AuthorizePaymentApi {

    /**
     * Trigger the authorization of the given signed request.
     *
     * @param signedRequest A signed request which contains a signed payload.
     */
    @NonNull
    Observable<Response> authorize(@NonNull RequestSigner.SignedRequest signedRequest);

    @Keep
    final class Response {

    }
}
