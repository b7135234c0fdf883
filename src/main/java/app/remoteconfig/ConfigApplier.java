package app.remoteconfig;

import app.config.RemoteConfigCache;

import java.util.Map;

public class ConfigApplier {

    private final CountryConfigStore store;
    private final RemoteConfigCache preferences;

    ConfigApplier(CountryConfigStore store, RemoteConfigCache remoteConfigCache) {
        this.preferences = remoteConfigCache;
        this.store = store;
    }

    /**
     * Merges flags into the remote config cache and persists them
     * in the country cache
     *
     * @param flags to be persisted
     */
    public void apply(Map<String, Boolean> flags) {
        // The cache is merged before the store write, and the store keeps only this call's flags,
        // not the merged result.
        preferences.mergeConfig(flags);
        store.save(flags);
    }

}
