/*
 * Retrofit binding that sends the request as the body of a PUT to the push-verification endpoint.
 * It emits the raw response and leaves status checks to the caller.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import androidx.annotation.NonNull;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.PUT;

import rx.Observable;

public interface PushNotificationVerificationRetrofitService {

    @NonNull
    @PUT("/auth/rest/pushNotificationVerifications")
    Observable<Response> execute(
            @NonNull @Body PushNotificationVerificationApi.Request request);

}
