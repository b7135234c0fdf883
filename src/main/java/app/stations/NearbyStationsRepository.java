/*
 * Fetches stations from StationApi sorted with order "Ascending". Before emitting, it sets each
 * station's distance from the query location.
 */
package app.stations;

import at.ixvalor.android.common.location.DistanceCalculator;
import at.ixvalor.android.common.location.LatLng;

import java.util.List;

import rx.Observable;

public class NearbyStationsRepository {

    private final DistanceCalculator locationProvider;
    private final StationApi api;

    public NearbyStationsRepository(StationApi api, DistanceCalculator locationProvider) {
        this.locationProvider = locationProvider;
        this.api = api;
    }

    public Observable<List<Station>> findStations(LatLng location, int maxResults, double radius, int page, boolean onlyOpenStations) {
        // The coordinates are passed longitude first, matching StationApi. Distances are computed
        // from the same location used for the query.
        return api.fetchStations(location.longitude, location.latitude, radius, page, maxResults, "Ascending", onlyOpenStations)
                  .map(new DistanceUpdater(locationProvider, location));
    }
}
