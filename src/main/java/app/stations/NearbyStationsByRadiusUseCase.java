/*
 * Rx use case that searches stations around explicit coordinates and a radius. The parameters live
 * in the inherited value field, set before building. buildObservable fails fast when they are
 * missing. Otherwise it delegates to NearbyStationsRepository.findStations, which also computes
 * each station's distance.
 */
package app.stations;

import at.ixvalor.android.common.location.LatLng;

import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;
import app.usecase.BaseUseCaseBuilder;

import java.util.List;

import rx.Observable;

/**
 * Finds stations around the given coordinates. Rx wrapper for
 * app.stations.NearbyStationsRepository::findStations
 */
public class NearbyStationsByRadiusUseCase extends BaseUseCaseBuilder<NearbyStationsByRadiusUseCase.Params> {

    private final NearbyStationsRepository repository;

    public NearbyStationsByRadiusUseCase(NearbyStationsRepository repository, SubscribeSchedulerProvider subscribeSchedulerProvider,
                                         ObserveSchedulerProvider observeSchedulerProvider) {
        super(subscribeSchedulerProvider, observeSchedulerProvider);
        this.repository = repository;
    }

    /**
     * Immutable query parameters: the paging values, the center point, the radius and the
     * open-only filter.
     */
    public static class Params {
        final int pageSize;
        final int offset;
        final double latitude;
        final double longitude;
        final double radius;
        final boolean openOnly;

        public Params(int pageSize, int offset, double latitude, double longitude, double radius, boolean openOnly) {
            this.pageSize = pageSize;
            this.offset = offset;
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            this.openOnly = openOnly;
        }
    }

    @Override
    public Observable<List<Station>> buildObservable() {
        // value is null until parameters are supplied, so building first throws
        // IllegalArgumentException rather than querying.
        if (value == null) {
            throw new IllegalArgumentException("Please call init(...) before executing this use case.");
        }

        return repository.findStations(new LatLng(value.latitude, value.longitude), value.offset, value.radius, value.pageSize, value.openOnly);
    }
}
