/*
 * Builds a ConfigLoader from its repository, country provider and session source, passing each one
 * through unchanged so that code outside the package can get one.
 */
package app.remoteconfig;

import country.CountryProvider;
import app.storage2.FlagsRepository;
import at.ixvalor.android.core.common.SessionInfo;

public final class ConfigLoaderFactory {
  public static ConfigLoader create(FlagsRepository configSource, CountryProvider countryProvider,
      SessionInfo sessionStore) {
    return new ConfigLoader(configSource, countryProvider, sessionStore);
  }
}
