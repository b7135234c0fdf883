/*
 * Retrofit declaration of a PUT to /v2/customer/profile that sends the Device as request body and
 * emits the decoded CustomerInfo through an Rx Observable.
 */
package at.ixvalor.android.login;

import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.device.Device;
import at.ixvalor.android.core.common.login.CustomerInfo;

import retrofit.http.Body;
import retrofit.http.PUT;

import rx.Observable;

public interface CustomerInfoRetrofitService {
    @PUT("/v2/customer/profile")
    @NonNull
    Observable<CustomerInfo> enquire(@Body @NonNull Device device);
}
