/*
 * Static factory that creates a PushInitializer from the push manager and the remote config cache.
 */
package at.ixvalor.android.common.push;

import app.config.RemoteConfigCache;

public final class PushInitializerProvider {

  public static PushInitializer providePushInitializer(PushManager pushClient, RemoteConfigCache featureFlags) {
    return new PushInitializer(pushClient, featureFlags);
  }

}
