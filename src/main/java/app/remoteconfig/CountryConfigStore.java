/*
 * Keeps one flag map per country in a PreferenceStore. The key is built from the country code read
 * at each call, so load, exists and save always address the current country's entry.
 */
package app.remoteconfig;

import country.CountryProvider;
import app.storage2.PreferenceStore;
import at.ixvalor.android.common.config.NotFoundException;

import java.util.Map;

public class CountryConfigStore {

    private final PreferenceStore cache;
    private final CountryProvider countryProvider;

    CountryConfigStore(PreferenceStore cache, CountryProvider countryProvider) {
        this.cache = cache;
        this.countryProvider = countryProvider;
    }

    /**
     * For country code DE the key is config_DE.
     */
    private String cacheKey() {
        return "config_" + countryProvider.getCountryCode();
    }

    public Map<String, Boolean> load() throws NotFoundException {
        return cache.get(cacheKey(), new StringBooleanMapType());
    }

    boolean exists() {
        return cache.hasKey(cacheKey());
    }

    void save(Map<String, Boolean> config) {
        cache.put(cacheKey(), config);
    }

}
