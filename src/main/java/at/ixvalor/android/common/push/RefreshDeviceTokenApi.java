package at.ixvalor.android.common.push;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.shared.RequestSigner;

import rx.Single;

public interface RefreshDeviceTokenApi {

  /**
   * Has no fields; only its arrival matters, marking a successful refresh.
   */
  @Keep class Response {

  }

  /**
   * Perform request to refresh device token.
   *
   * @param signedRequest the signed request carrying the device public id and device token.
   * @return successful response or error identifying the kind of error.
   */
  @NonNull Single<Response> refreshDeviceToken(@NonNull RequestSigner.SignedRequest signedRequest);
}
