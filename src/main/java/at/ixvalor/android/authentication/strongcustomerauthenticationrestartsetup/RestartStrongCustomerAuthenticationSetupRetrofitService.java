package at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup;

import androidx.annotation.NonNull;

import at.ixvalor.android.common.net.DummyBody;

import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;
import rx.Observable;

/**
 * Retrofit service which provides restart strong customer authentication API.
 */
public interface RestartStrongCustomerAuthenticationSetupRetrofitService {

    /**
     * Restarts strong customer authentication setup.
     *
     * @param token {@link String} with token
     * @param dummyBodyRequest {@link DummyBody}
     * @return Observable of {@link Void}
     */
    @POST("/auth/rest/strongCustomerAuth/setup/restart?client_id=mobileApp")
    @NonNull
    Observable<Void> restartSetup(@Header("Authorization") @NonNull String token,
                                  @Body @NonNull DummyBody dummyBodyRequest);
}
