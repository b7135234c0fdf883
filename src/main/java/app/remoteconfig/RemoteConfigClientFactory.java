package app.remoteconfig;

import app.di.Factory;
import at.ixvalor.android.common.config.RemoteConfigRetrofitService;

public final class RemoteConfigClientFactory implements Factory {
  public static RemoteConfigClient create(RemoteConfigRetrofitService service) {
    // The constructor is package-private, so outside code obtains clients through this method.
    return new RemoteConfigClient(service);
  }
}
