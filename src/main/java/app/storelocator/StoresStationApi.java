package app.storelocator;

import java.util.List;

import app.stations.Station;
import app.stations.StationApi;
import at.ixvalor.android.storelocator.net.StoresRetrofitService;
import rx.Observable;

/**
 * The store search backend as a {@link StationApi}: asks /v1/search/ for the app's points of sale and
 * maps the answer to stations.
 */
public class StoresStationApi implements StationApi {

    private static final String PRODUCT = "psc";

    private final StoresRetrofitService service;
    private final StoreMapper mapper;

    public StoresStationApi(StoresRetrofitService service, StoreMapper mapper) {
        this.service = service;
        this.mapper = mapper;
    }

    @Override
    public Observable<List<Station>> fetchStations(double longitude, double latitude, double radius, int page,
            int maxResults, String orderBy, boolean onlyOpenStations) {
        return mapper.mapStores(service.getStores(longitude, latitude, radius, page, maxResults, orderBy,
                onlyOpenStations, PRODUCT));
    }
}
