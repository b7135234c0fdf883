/*
 * Immutable snapshot of location properties, built only through the nested LocationInfoBuilder.
 * Setters on the builder record values and return the builder for chaining. build() then hands the
 * builder to the private constructor, which copies each value through the builder's static
 * accessors. Any property never set keeps the Java default, such as 0, 0.0 or null.
 */
package at.ixvalor.android.common.location;

/**
 * Simple holder pojo of Location props.
 */
public final class LocationInfo {

  /**
   * All fields are public and final, so they can be read freely but never change after build().
   */
  public final double altitude;
  public final float speed;
  public final float bearing;
  public final float accuracy;
  public final double latitude;
  public final double longitude;
  public final String provider;
  public final long time;
  public final long age;

  //private constructor - only allowed in this object via the nested builder
  private LocationInfo(LocationInfoBuilder builder) {
    // Values are copied once at construction, so later changes to the builder do not affect an
    // instance that already exists.
    provider = LocationInfoBuilder.getProvider(builder);
    time = LocationInfoBuilder.getTime(builder);
    age = LocationInfoBuilder.getAge(builder);
    latitude = LocationInfoBuilder.getLatitude(builder);
    longitude = LocationInfoBuilder.getLongitude(builder);
    altitude = LocationInfoBuilder.getAltitude(builder);
    speed = LocationInfoBuilder.getSpeed(builder);
    bearing = LocationInfoBuilder.getBearing(builder);
    accuracy = LocationInfoBuilder.getAccuracy(builder);
  }

  //builder inner static class
  public static class LocationInfoBuilder {

    /**
     * Builder fields start at Java defaults: provider null, time and age 0, coordinates 0.0, and
     * speed, bearing and accuracy 0.0f. A setter that is never called leaves its default.
     */
    private String provider;
    private long time;
    private long age;
    private double latitude;
    private double longitude;
    private double altitude;
    private float speed;
    private float bearing;
    private float accuracy;

    /**
     * Each setter overwrites its field and returns this, so calls can be chained, and a repeated
     * call keeps the last value.
     */
    public LocationInfoBuilder setProvider(String val) {
      provider = val;
      return this;
    }

    public LocationInfoBuilder setTime(long val) {
      time = val;
      return this;
    }

    public LocationInfoBuilder setAge(long val) {
      age = val;
      return this;
    }

    public LocationInfoBuilder setLatitude(double val) {
      latitude = val;
      return this;
    }

    public LocationInfoBuilder setLongitude(double val) {
      longitude = val;
      return this;
    }

    public LocationInfoBuilder setAltitude(double val) {
      altitude = val;
      return this;
    }

    public LocationInfoBuilder setSpeed(float val) {
      speed = val;
      return this;
    }

    public LocationInfoBuilder setBearing(float val) {
      bearing = val;
      return this;
    }

    public LocationInfoBuilder setAccuracy(float val) {
      accuracy = val;
      return this;
    }

    /**
     * Each call creates a new LocationInfo from the current values, so one builder can produce
     * several snapshots; for example, setLatitude(48.2).build() followed by
     * setLatitude(48.3).build() gives two objects with latitudes 48.2 and 48.3.
     */
    public LocationInfo build() {
      return new LocationInfo(this);
    }

    /**
     * Package-private static accessors let the private LocationInfo constructor read the builder's
     * private fields.
     */
    static String getProvider(LocationInfoBuilder b) {
      return b.provider;
    }

    static long getTime(LocationInfoBuilder b) {
      return b.time;
    }

    static long getAge(LocationInfoBuilder b) {
      return b.age;
    }

    static double getLatitude(LocationInfoBuilder b) {
      return b.latitude;
    }

    static double getLongitude(LocationInfoBuilder b) {
      return b.longitude;
    }

    static double getAltitude(LocationInfoBuilder b) {
      return b.altitude;
    }

    static float getSpeed(LocationInfoBuilder b) {
      return b.speed;
    }

    static float getBearing(LocationInfoBuilder b) {
      return b.bearing;
    }

    static float getAccuracy(LocationInfoBuilder b) {
      return b.accuracy;
    }
  }
}
