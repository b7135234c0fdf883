/*
 * Retrofit declaration of the POST that cancels setup, authorized by the MFA JWT in the
 * Authorization header and answered with a fresh token pair.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import at.ixvalor.android.common.net.DummyBody;

import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

public interface CancelSetupStrongCustomerAuthenticationRetrofitService {
    /**
     * The body is the shared DummyBody; the token goes in the header.
     */
    @POST("/auth/rest/strongCustomerAuth/setup/cancel?client_id=mobileApp")
    @NonNull
    Observable<ResponseBody> proceed(@Header("Authorization") @NonNull String mfaJwt,
                                     @Body @NonNull DummyBody body);

    @Keep
    class ResponseBody {
        final String accessToken;
        final String refreshToken;

        ResponseBody(String accessToken, String refreshToken) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
        }
    }
}
