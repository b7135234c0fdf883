package app.stations;

import at.ixvalor.android.common.location.LatLng;
import at.ixvalor.android.common.location.LocationInfo;

/**
 * A simple mapper that converts a LocationInfo instance to a LatLng instance.
 */
public class LocationMapper {

    /**
     * Package-private, so instances can only be created within this package.
     */
    LocationMapper() {
    }

    public LatLng toCoordinates(LocationInfo locationInfo){
        // A null locationInfo throws NullPointerException.
        return new LatLng(locationInfo.latitude, locationInfo.longitude);
    }
}
