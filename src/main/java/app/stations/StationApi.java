/*
 * Remote source for one page of stations within a radius around a point, taking longitude before
 * latitude.
 */
package app.stations;

import java.util.List;

import rx.Observable;

public interface StationApi {
    Observable<List<Station>> fetchStations(double longitude, double latitude, double radius, int page, int maxResults, String orderBy, boolean onlyOpenStations);
}
