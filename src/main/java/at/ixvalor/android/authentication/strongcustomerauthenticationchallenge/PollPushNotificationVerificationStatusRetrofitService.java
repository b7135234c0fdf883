package at.ixvalor.android.authentication.strongcustomerauthenticationchallenge;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import at.ixvalor.android.common.net.DummyBody;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;
import rx.Observable;

/**
 * Status of the push verification sent to the registered device. The reply has no body (null)
 * while the verification is pending and the token pair once it was accepted.
 * The path follows the other strongCustomerAuth calls; no call in the tree names it.
 */
public interface PollPushNotificationVerificationStatusRetrofitService {

    @POST("/auth/rest/strongCustomerAuth/pushNotificationVerification/status?client_id=mobileApp")
    Observable<ResponseBody> status(@Header("Authorization") @NonNull String mfaJwt,
                                    @Header("AddAsTrustedDevice") boolean addAsTrustedDevice,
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
