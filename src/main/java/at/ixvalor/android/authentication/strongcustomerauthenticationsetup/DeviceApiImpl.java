/*
 * Sends the device through DeviceRetrofitService and accepts the call only when the HTTP status is
 * 204 No Content.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import androidx.annotation.NonNull;

import java.net.HttpURLConnection;

import retrofit.client.Response;

import rx.Observable;

public class DeviceApiImpl implements DeviceApi {
    private final DeviceRetrofitService service;

    DeviceApiImpl(DeviceRetrofitService service) {
        this.service = service;
    }

    /**
     * Any other status, 200 included, throws here, and map turns that into an error of the
     * updateDevice Observable; the response body is never read.
     */
    private DeviceApi.Success checkStatus(Response response) {
        final Response validatedResponse = response;
        if (validatedResponse.getStatus() != HttpURLConnection.HTTP_NO_CONTENT) {
            throw new IllegalStateException(String.format("Expected status code: %s, but got: %s", HttpURLConnection.HTTP_NO_CONTENT, validatedResponse.getStatus()));
        }
        return DeviceApi.Success.ok();
    }

    @NonNull
    @Override
    public Observable<Success> updateDevice(@NonNull UpdateDevice updateDevice) {
        return service.update(updateDevice.mfaToken, updateDevice.device)
                .map(this::checkStatus);
    }
}
