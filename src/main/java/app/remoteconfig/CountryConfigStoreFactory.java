/*
 * Builds a CountryConfigStore, which opens its package-private constructor to callers outside the
 * package.
 */
package app.remoteconfig;

import country.CountryProvider;
import app.storage2.PreferenceStore;

public final class CountryConfigStoreFactory {
  public static CountryConfigStore create(PreferenceStore cache, CountryProvider countryProvider) {
    return new CountryConfigStore(cache, countryProvider);
  }
}
