/*
 * Retrofit declaration of the PUT that uploads the Device with the MFA JWT as Authorization; it
 * returns the raw Response so DeviceApiImpl can check the status.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.device.Device;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.PUT;

import rx.Observable;

public interface DeviceRetrofitService {
    @PUT("/auth/rest/strongCustomerAuthDeviceSetup?client_id=mobileApp")
    @NonNull
    Observable<Response> update(@Header("Authorization") @NonNull String mfaJwt,
                                @Body @NonNull Device device);
}
