/*
 * Reports direct loading as disabled exactly when the cached remote flag DIRECT_LOAD_ENABLED is
 * false.
 */
package featureflags2;

import app.config.RemoteConfigCache;

public class FeatureToggles {

    private final RemoteConfigCache flagStore;

    public FeatureToggles(RemoteConfigCache flagStore) {
        this.flagStore = flagStore;
    }

    public boolean isDirectLoadDisabled() {
        return !flagStore.getFlag("DIRECT_LOAD_ENABLED");
    }

}
