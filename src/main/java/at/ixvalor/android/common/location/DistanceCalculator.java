package at.ixvalor.android.common.location;

/**
 * <p>Used to encapsulate the work horse the android method.</p>
 *
 */
public interface DistanceCalculator {
  /**
   * See {@link android.location.Location#distanceBetween(double, double, double, double, float[])}.
   */
  void distanceBetween(
      double startLatitude,
      double startLongitude,
      double endLatitude,
      double endLongitude,
      float[] results
  );
}
