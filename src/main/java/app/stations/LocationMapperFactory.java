package app.stations;

public final class LocationMapperFactory implements bi.f_2 {
  /**
   * Returns a new mapper on every call; nothing is cached.
   */
  public static LocationMapper create() {
    return new LocationMapper();
  }
}
