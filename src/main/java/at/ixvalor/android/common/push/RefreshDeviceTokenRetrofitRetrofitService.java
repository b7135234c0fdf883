package at.ixvalor.android.common.push;

import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.shared.RequestSigner;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.PUT;

import rx.Observable;

/**
 * Returns the raw response without status checks; RetrofitRefreshDeviceTokenApi treats anything
 * but 204 as failure.
 */
public interface RefreshDeviceTokenRetrofitRetrofitService {

  /**
   * Perform request to refresh device token.
   *
   * @param signedRequest the signed request carrying the device public id and device token.
   * @return the raw response.
   */
  @NonNull
  @PUT("/v1/customers/device/refresh")
  Observable<Response> execute(@NonNull @Body RequestSigner.SignedRequest signedRequest);
}
