/*
 * Declares the Retrofit call that posts a ConfirmEmailRequest to the step-validation endpoint with
 * two fixed request headers. The Void response type means the response carries no typed body.
 */
package at.ixvalor.android.registrationV2;

import retrofit.http.Body;
import retrofit.http.Headers;
import retrofit.http.POST;

import rx.Observable;

public interface RegistrationApi {

    @POST("/v1/steps/validate")
    @Headers({
            "Cookie: XSRF-TOKEN=mobile_app_ignored",
            "X-XSRF-TOKEN:mobile_app_ignored"
    })
    Observable<Void> confirmEmail(@Body ConfirmEmailRequest emailRequest);

}
