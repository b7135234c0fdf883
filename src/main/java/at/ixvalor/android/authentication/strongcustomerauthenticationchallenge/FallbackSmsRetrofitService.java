package at.ixvalor.android.authentication.strongcustomerauthenticationchallenge;

import androidx.annotation.NonNull;

import at.ixvalor.android.common.net.DummyBody;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;
import rx.Observable;

/**
 * Has the backend send the SMS fallback code (checked later by the strongCustomerAuthSmsFallback
 * login). The path follows the other strongCustomerAuth calls; no call in the tree names it.
 */
public interface FallbackSmsRetrofitService {

    @POST("/auth/rest/strongCustomerAuth/smsFallback?client_id=mobileApp")
    Observable<Void> requestSmsCode(@Header("Authorization") @NonNull String mfaJwt,
                                    @Body @NonNull DummyBody body);
}
