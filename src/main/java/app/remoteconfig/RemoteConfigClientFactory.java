/*
 * Builds a RemoteConfigClient around the given service for callers outside the package.
 */
package app.remoteconfig;

import at.ixvalor.android.common.config.RemoteConfigRetrofitService;

public final class RemoteConfigClientFactory {
  public static RemoteConfigClient create(RemoteConfigRetrofitService service) {
    return new RemoteConfigClient(service);
  }
}
