/*
 * Builds a ConfigRefresher. The untyped store argument is cast to CountryConfigStore, so passing
 * any other object fails with ClassCastException before construction.
 */
package app.remoteconfig;

import app.config.RemoteConfigCache;
import country.CountryProvider;
import app.storage2.FlagsSource;

public final class ConfigRefresherFactory {
  public static ConfigRefresher create(Object store, RemoteConfigCache remoteConfigCache,
      FlagsSource remoteFlags, CountryProvider countryProvider) {
    return new ConfigRefresher(((CountryConfigStore) (store)), remoteConfigCache, remoteFlags, countryProvider);
  }
}
