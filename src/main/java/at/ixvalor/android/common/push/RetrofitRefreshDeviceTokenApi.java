/*
 * Adapts the Retrofit 1 PUT service to RefreshDeviceTokenApi. The raw response Observable becomes
 * a Single, and toApiResponse accepts only status 204, returning an empty Response.
 */
package at.ixvalor.android.common.push;

import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.shared.RequestSigner;

import rx.Single;

public class RetrofitRefreshDeviceTokenApi implements at.ixvalor.android.common.push.RefreshDeviceTokenApi {

  private final RefreshDeviceTokenRetrofitRetrofitService service;

  RetrofitRefreshDeviceTokenApi(RefreshDeviceTokenRetrofitRetrofitService service) {
    this.service = service;
  }

  @NonNull @Override public Single<at.ixvalor.android.common.push.RefreshDeviceTokenApi.Response> refreshDeviceToken(@NonNull RequestSigner.SignedRequest signedRequest) {
    // toSingle signals an error unless the Observable emits exactly one item; the status check
    // then runs on that response.
    return service.execute(signedRequest).toSingle().map(RetrofitRefreshDeviceTokenApi::toApiResponse);
  }

  private static at.ixvalor.android.common.push.RefreshDeviceTokenApi.Response toApiResponse(retrofit.client.Response response) {
    // Only 204 counts as success. A 200, for instance, throws IllegalStateException with "Expected
    // status code: 204, but got: 200", which map delivers as the Single's error.
    final int expectedStatusCode = 204;
    if (response.getStatus() != expectedStatusCode) {
      final String format = "Expected status code: %s, but got: %s";
      throw new IllegalStateException(String.format(format, expectedStatusCode, response.getStatus()));
    }
    return new at.ixvalor.android.common.push.RefreshDeviceTokenApi.Response();
  }
}
