/*
 * Adapts the Retrofit service to PushNotificationVerificationApi: submit forwards the request,
 * then maps every raw response through parseResponse. Only status 204 counts as success. Any other
 * status throws inside map, and Rx turns that into onError for the subscriber instead of an
 * emitted Response.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import androidx.annotation.NonNull;

import java.net.HttpURLConnection;

import rx.Observable;

public class PushNotificationVerificationClient implements PushNotificationVerificationApi {

    private final PushNotificationVerificationRetrofitService service;


    /**
     * Package-private; PushNotificationVerificationClientFactory exposes it.
     */
    PushNotificationVerificationClient(PushNotificationVerificationRetrofitService service) {
        this.service = service;
    }


    /**
     * For example, a 200 reply throws "Expected status code: 204, but got: 200", because even a
     * successful body is rejected.
     */
    private PushNotificationVerificationApi.Response parseResponse(final retrofit.client.Response retrofitResponse)
            throws IllegalStateException {

        if (retrofitResponse.getStatus() != HttpURLConnection.HTTP_NO_CONTENT) {
            final String message = String.format(
                    "Expected status code: %s, but got: %s",
                    HttpURLConnection.HTTP_NO_CONTENT,
                    retrofitResponse.getStatus()
            );
            throw new IllegalStateException(message);
        }
        return new PushNotificationVerificationApi.Response();
    }

    @NonNull
    @Override
    public Observable<Response> submit(@NonNull PushNotificationVerificationApi.Request request) {
        return service.execute(request)
                .map(this::parseResponse);
    }
}
