package app.helpers;

import app.config.RemoteConfigCache;

/**
 * Reads the inventory feature flag from the config cache.
 */
public class InventoryConfig {

  private final RemoteConfigCache settings;

  /**
   * @param settings is app config cache storage
   */
  public InventoryConfig(RemoteConfigCache settings) {
    this.settings = settings;
  }

  /**
   * Check if inventory feature is enabled or not
   * @return when inventory feature is enabled
   */
  public boolean isInventoryEnabled() {
    // The key must match the config key exactly. Each call reads the cache again.
    return settings.getFlag("PINVENTORY_ENABLED");
  }
}
