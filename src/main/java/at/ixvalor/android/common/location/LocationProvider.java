package at.ixvalor.android.common.location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rx.Observable;

/**
 * <p>Rx based location service provider.</p>
 */
public interface LocationProvider {

  /**
   * Locations observable.
   * Providers param describes the providers which location is queried.
   *
   * @param rxLocationProviders location providers as in {@link android.location.LocationManager}
   *
   * @return observable emitting location updates
   */
  @NonNull
  Observable<LocationInfo> observeLocation(@Nullable String... rxLocationProviders);

}
