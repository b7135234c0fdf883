/*
 * Retrofit declaration of the POST that proceeds setup, sending the MFA bearer token in
 * Authorization, the device public id in its own header, and DummyBody as the body.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import androidx.annotation.NonNull;

import at.ixvalor.android.common.net.DummyBody;

import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

public interface ProceedSetupStrongCustomerAuthenticationRetrofitService {
    /**
     * The response is read straight into the API's field-less Success type.
     */
    @POST("/auth/rest/strongCustomerAuth/setup/proceed?client_id=mobileApp")
    @NonNull
    Observable<ProceedSetupStrongCustomerAuthenticationApi.Success> proceed(@Header("Authorization") @NonNull String bearer,
                                                                            @Header("devicePublicId") @NonNull String devicePublicId,
                                                                            @Body @NonNull DummyBody body);
}
