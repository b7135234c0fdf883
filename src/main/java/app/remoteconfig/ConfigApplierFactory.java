/*
 * Builds a ConfigApplier, and the store argument must be a CountryConfigStore or the cast throws
 * ClassCastException.
 */
package app.remoteconfig;

import app.config.RemoteConfigCache;

public final class ConfigApplierFactory {
  public static ConfigApplier create(Object store, RemoteConfigCache remoteConfigCache) {
    return new ConfigApplier(((CountryConfigStore) (store)), remoteConfigCache);
  }
}
