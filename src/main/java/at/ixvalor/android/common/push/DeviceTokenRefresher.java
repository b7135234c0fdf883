/*
 * Refreshes the device push token on the server. It builds a Payload from the stored device public
 * id and the new token, signs it with the key under keyAlias, and sends the signed request through
 * RefreshDeviceTokenApi. refreshDeviceToken defers signing to subscription time through
 * signRequest and buildSignedRequest, then flatMaps the signed request into the API call. A
 * missing key or an empty device id fails the Single before any request is sent.
 */
package at.ixvalor.android.common.push;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.shared.RequestSigner;
import at.ixvalor.android.core.common.crypto.AsymmetricKeyProvider;
import at.ixvalor.android.core.common.util.EmailValidator;

import java.security.PublicKey;

import rx.Single;
import rx.functions.Func1;

import app.storage.PushTokenStore;

/**
 * A service responsible for refreshing the device token. Uses the device public id and
 * the key of the given alias to sign the token update request.
 */
public class DeviceTokenRefresher {

  private final RequestSigner requestSigner;
  private final RefreshDeviceTokenApi api;
  private final PushTokenStore deviceIdentity;
  private final AsymmetricKeyProvider<PublicKey> keyProvider;
  private final String keyAlias;

  DeviceTokenRefresher(
      RefreshDeviceTokenApi api,
      RequestSigner requestSigner,
      PushTokenStore deviceIdentity,
      AsymmetricKeyProvider<PublicKey> keyProvider,
      String keyAlias) {
    this.requestSigner = requestSigner;
    this.api = api;
    this.deviceIdentity = deviceIdentity;
    this.keyProvider = keyProvider;
    this.keyAlias = keyAlias;
  }

  /**
   * Refresh device token.
   *
   * @param request holding push token provider by device specific platform.
   */
  @NonNull
  public Single<RefreshDeviceTokenApi.Response> refreshDeviceToken(@NonNull final DeviceTokenRequest request) {
    // Single.defer runs the signing on every subscription, not at call time. The key and device-id
    // checks therefore see the current state, and their IllegalStateException arrives as onError
    // instead of being thrown to the caller.
    final Single deferred = Single.defer(() -> signRequest(request));
    // The API call starts only after signing succeeds; a signing error skips it.
    return deferred.flatMap((Func1<RequestSigner.SignedRequest, Single>) api::refreshDeviceToken);
  }

  private Single signRequest(DeviceTokenRequest request) throws Exception {
    return buildSignedRequest(request);
  }

  public static final class DeviceTokenRequest {

    final String token;

    public DeviceTokenRequest(@NonNull final String token) {
      this.token = token;
    }
  }

  /**
   * Pairs the device public id with the new push token; this object is what gets signed.
   */
  @Keep
  static final class Payload {

    final String devicePublicId;
    final String deviceToken;

    private Payload(String devicePublicId, String deviceToken) {
      this.devicePublicId = devicePublicId;
      this.deviceToken = deviceToken;
    }
  }

  private Single<RequestSigner.SignedRequest> buildSignedRequest(final DeviceTokenRequest request) {
    // The checks run in order. A missing key for keyAlias fails first, then a null or empty device
    // id from the PushTokenStore; either one stops the method before anything is signed.
    if (keyProvider.getKey(keyAlias) == null) {
      throw new IllegalStateException("Can't refresh device token because no key exists.");
    }
    if (EmailValidator.isNullOrEmpty(deviceIdentity.getToken())) {
      throw new IllegalStateException("Can't refresh device token because device public id not present.");
    }
    // The PushTokenStore value is used as the device public id, while the request's token becomes
    // deviceToken.
    final String deviceId = deviceIdentity.getToken();
    final Payload payload = new Payload(deviceId, request.token);

    // Signing happens synchronously here; Single.just only wraps the request that is already
    // signed.
    return Single.just(requestSigner.sign(payload, keyAlias));
  }
}
