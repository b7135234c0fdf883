/*
 * Rx map step that sets each station's distance from a fixed origin. It changes the stations in
 * place and returns the same list object.
 */
package app.stations;

import at.ixvalor.android.common.location.DistanceCalculator;
import at.ixvalor.android.common.location.LatLng;

import java.util.List;

import rx.functions.Func1;

class DistanceUpdater implements Func1<List<Station>, List<Station>> {

    private final DistanceCalculator distanceProvider;
    private final LatLng origin;

    DistanceUpdater(DistanceCalculator distanceProvider, LatLng origin) {
        this.distanceProvider = distanceProvider;
        this.origin = origin;
    }

    @Override
    public List<Station> call(List<Station> stations) {
        // An empty list is returned unchanged; a null list throws NullPointerException here.
        for (Station station : stations) {
            station.updateDistance(origin, distanceProvider);
        }

        return stations;
    }
}
