package app.storelocator3;

import android.location.Location;

import androidx.annotation.NonNull;

import at.ixvalor.android.common.location.LocationInfo;

/**
 * Turns the location the store search ran around into an Android {@link Location} for the map.
 */
public class LocationMapper {

    @NonNull
    public Location toLocation(@NonNull LocationInfo locationInfo) {
        Location location = new Location(locationInfo.provider);
        location.setLatitude(locationInfo.latitude);
        location.setLongitude(locationInfo.longitude);
        location.setAltitude(locationInfo.altitude);
        location.setSpeed(locationInfo.speed);
        location.setBearing(locationInfo.bearing);
        location.setAccuracy(locationInfo.accuracy);
        location.setTime(locationInfo.time);
        return location;
    }
}
