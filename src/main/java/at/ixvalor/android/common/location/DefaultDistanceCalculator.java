/*
 * Implements DistanceCalculator by forwarding to Android's Location.distanceBetween, which writes
 * the distance in meters into results[0].
 */
package at.ixvalor.android.common.location;

import android.location.Location;

import androidx.annotation.NonNull;

public class DefaultDistanceCalculator implements DistanceCalculator {

  @Override public void distanceBetween(double startLatitude, double startLongitude, double endLatitude, double endLongitude, @NonNull float[] results) {
    Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, results);
  }
}
