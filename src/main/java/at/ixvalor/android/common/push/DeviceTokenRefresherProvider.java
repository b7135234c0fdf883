/*
 * Static factory that creates a DeviceTokenRefresher through its package-private constructor,
 * passing the API, signer, device identity store, key provider and key alias unchanged.
 */
package at.ixvalor.android.common.push;

import at.ixvalor.android.authentication.shared.RequestSigner;
import at.ixvalor.android.core.common.crypto.AsymmetricKeyProvider;

import java.security.PublicKey;

import app.storage.PushTokenStore;

public final class DeviceTokenRefresherProvider {

  public static DeviceTokenRefresher provideDeviceTokenRefresher(
      RefreshDeviceTokenApi api,
      RequestSigner requestSigner,
      PushTokenStore deviceIdentity,
      AsymmetricKeyProvider<PublicKey> keyProvider,
      String keyAlias) {
    // The argument order matches the constructor, and no argument is checked for null.
    return new DeviceTokenRefresher(api, requestSigner, deviceIdentity, keyProvider, keyAlias);
  }
}
