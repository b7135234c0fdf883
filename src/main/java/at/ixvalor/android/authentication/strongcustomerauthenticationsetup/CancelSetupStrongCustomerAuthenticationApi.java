/*
 * Boundary between the cancel interactor and the network: a Cancel request carrying the MFA token
 * yields a Success holding new tokens and the customer number.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import rx.Observable;

public interface CancelSetupStrongCustomerAuthenticationApi {
    @NonNull
    Observable<Success> cancel(@NonNull Cancel cancel);

    /**
     * New access and refresh tokens, plus the customer number that CancelSetupApiImpl reads out of
     * the access token.
     */
    @Keep
    final class Success {
        public final String accessToken;
        public final String refreshToken;
        public final long customerNumber;

        public Success(@NonNull String accessToken, @NonNull String refreshToken, long customerNumber) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.customerNumber = customerNumber;
        }
    }

    @Keep
    class Cancel {
        public final String mfaToken;

        public Cancel(@NonNull String mfaToken) {
            this.mfaToken = mfaToken;
        }

        @NonNull
        public static Cancel from(@NonNull CancelSetupInteractor.CancelSetupParams params) {
            return new Cancel(params.mfaToken);
        }
    }
}
