/*
 * Immutable pair of latitude and longitude doubles; the constructor stores both values without
 * range checks.
 */
package at.ixvalor.android.common.location;

/**
 * <p>Geographical coordinate.</p>
 *
 */
public class LatLng {

  public final double latitude;
  public final double longitude;

  public LatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

}
