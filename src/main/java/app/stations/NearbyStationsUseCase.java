/*
 * Searches stations around the device's current location. For every location the LocationProvider
 * emits, loadStations maps it to coordinates and queries the repository for page 1. The flatMap
 * result selector pairs that location with the station list it produced. The result is emitted as
 * a Result.
 */
package app.stations;

import at.ixvalor.android.common.location.LatLng;
import at.ixvalor.android.common.location.LocationInfo;
import at.ixvalor.android.common.location.LocationProvider;

import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;
import app.usecase.BaseUseCaseBuilder;

import java.util.List;

import rx.Observable;

/**
 * Finds stations near you. Call init(Params) with the required parameters before calling buildObservable().
 */
public class NearbyStationsUseCase extends BaseUseCaseBuilder<NearbyStationsUseCase.Params> {

    private final NearbyStationsRepository repository;
    private final LocationProvider locationProvider;
    private final LocationMapper mapper;

    public NearbyStationsUseCase(LocationProvider locationProvider,
                                 NearbyStationsRepository repository,
                                 LocationMapper mapper, SubscribeSchedulerProvider subscribeSchedulerProvider,
                                 ObserveSchedulerProvider observeSchedulerProvider) {
        super(subscribeSchedulerProvider, observeSchedulerProvider);
        this.repository = repository;
        this.locationProvider = locationProvider;
        this.mapper = mapper;
    }

    /**
     * Search settings that hold for every location update: the result limit, the radius and the
     * open-only filter.
     */
    public static class Params {
        public final int maxResults;
        public final double radius;
        public final boolean openOnly;

        public Params(int maxResults, double radius, boolean openOnly) {
            this.maxResults = maxResults;
            this.radius = radius;
            this.openOnly = openOnly;
        }
    }

    @Override
    public Observable<Result> buildObservable() {
        // Parameters must be set before building, because loadStations reads value for every
        // location.
        if (value == null) {
            throw new IllegalArgumentException("Please call init(...) before executing this use case.");
        }

        // flatMap starts a new search per location and merges their outputs, so results of
        // overlapping searches can arrive in any order. Each Result still carries the location
        // that produced it.
        return locationProvider.observeLocation()
          .flatMap(this::loadStations, Result::new);
    }

    private Observable<List<Station>> loadStations(LocationInfo location)
    {
        LatLng coordinates = mapper.toCoordinates(location);

        // The page is fixed at 1, so every location update fetches only the first page.
        return repository.findStations(coordinates, value.maxResults, value.radius, 1, value.openOnly);
    }

    /**
     * One location paired with the stations found around it.
     */
    public static class Result {
        public final LocationInfo location;
        public final List<Station> stations;

        Result(LocationInfo location, List<Station> stations) {
            this.location = location;
            this.stations = stations;
        }

        /**
         * Builds a new LatLng on each call from the stored location, the same conversion
         * LocationMapper does.
         */
        public LatLng getCoordinates(){
            return new LatLng(location.latitude, location.longitude);
        }
    }

}
