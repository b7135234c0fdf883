/*
 * Builds a new CountryFlags, whose constructor fills the whole table.
 */
package app.remoteconfig;

public final class CountryFlagsFactory {
  public static CountryFlags create() {
    return new CountryFlags();
  }
}
