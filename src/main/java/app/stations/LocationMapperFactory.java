/*
 * Builds a new LocationMapper for callers outside its package.
 */
package app.stations;

public final class LocationMapperFactory {
  public static LocationMapper create() {
    return new LocationMapper();
  }
}
