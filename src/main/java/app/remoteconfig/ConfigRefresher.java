package app.remoteconfig;

import app.config.RemoteConfigCache;
import country.CountryProvider;
import app.storage2.FlagsSource;
import at.ixvalor.android.common.config.NotFoundException;

import java.util.Collections;
import java.util.Map;

public class ConfigRefresher {

    private final RemoteConfigCache preferences;
    private final FlagsSource remoteFlags;
    private final CountryConfigStore store;
    private final CountryProvider countryProvider;

    public ConfigRefresher(CountryConfigStore store, RemoteConfigCache remoteConfigCache, FlagsSource remoteFlags, CountryProvider countryProvider) {
        this.preferences = remoteConfigCache;
        this.store = store;
        this.countryProvider = countryProvider;
        this.remoteFlags = remoteFlags;
    }

    /**
     * The built-in table is the fallback. A country absent from it (none before the first login),
     * with no stored entry, loads an empty config: every flag reads as its default.
     */
    public void refresh() {
        String countryCode = countryProvider.getCountryCode();
        Map<String, Boolean> defaultConfig = remoteFlags.get(countryCode);
        Map<String, Boolean> config = defaultConfig;
        // A stored config replaces the defaults wholly rather than merging with them. Defaults
        // stay if nothing is stored or loading throws.
        if (store.exists()) {
            try {
                config = store.load();
            } catch (NotFoundException e) {
                // Ignored, defaultConfig is used instead
            }
        }
        preferences.loadConfig(config != null ? config : Collections.<String, Boolean>emptyMap());
    }
}
