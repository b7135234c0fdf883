package app.remoteconfig;

import app.di.Factory;

public final class CountryFlagsFactory implements Factory {
  /**
   * Each call builds a new table, so instances share no state.
   */
  public static CountryFlags create() {
    return new CountryFlags();
  }
}
