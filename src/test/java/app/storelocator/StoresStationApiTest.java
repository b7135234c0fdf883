/*
 * Connects NearbyStationsRepository to StoresStationApi and StoreMapper through a service lambda.
 * The lambda records every argument it gets and returns a fixed store list parsed by Gson. The
 * test then checks which values the repository sends, and in what order, and how the single store
 * becomes a Station.
 */
package app.storelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.List;

import app.stations.NearbyStationsRepository;
import app.stations.Station;
import at.ixvalor.android.common.location.DefaultDistanceCalculator;
import at.ixvalor.android.common.location.LatLng;
import at.ixvalor.android.storelocator.entity.StoresEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rx.Observable;

/** Store search: request parameters reach /v1/search/ and the answer becomes stations with their distance. */
@RunWith(RobolectricTestRunner.class)
public class StoresStationApiTest {

  @Test
  public void searchAroundLocationMapsStoresWithDistance() {
    StringBuilder request = new StringBuilder();
    // One store at 48.21 N, 16.37 E, with calmefen true and a logo file name.
    StoresEntity answer = new Gson().fromJson("{\"stores\":[{\"posId\":7,\"name\":\"Kiosk\",\"latitude\":48.21,"
        + "\"longitude\":16.37,\"postalCode\":\"1010\",\"city\":\"Wien\",\"calmefen\":true,\"posTypeLogo\":\"logo.png\"}]}",
        StoresEntity.class);
    NearbyStationsRepository repository = new NearbyStationsRepository(new StoresStationApi(
        (lon, lat, radius, page, pageSize, sorting, calmefenOnly, product) -> {
          // The arguments are appended comma-separated, so the whole call can be compared as one
          // string.
          request.append(lon).append(',').append(lat).append(',').append(radius).append(',').append(page).append(',')
              .append(pageSize).append(',').append(sorting).append(',').append(calmefenOnly).append(',').append(product);
          return Observable.just(answer);
        }, new StoreMapper()), new DefaultDistanceCalculator());

    // The search centre is 48.20 N, 16.37 E. Page size 10, radius 5000.0, page 1 and the
    // calmefen-only flag reach the service in a different order.
    List<Station> stations = repository.findStations(new LatLng(48.20, 16.37), 10, 5000.0, 1, true)
        .toBlocking().single();

    // Longitude comes before latitude, and 48.20 prints as 48.2. "Ascending" and "psc" are added
    // below the repository, since the test passes neither.
    assertEquals("16.37,48.2,5000.0,1,10,Ascending,true,psc", request.toString());
    assertEquals(1, stations.size());
    assertEquals("Kiosk", stations.get(0).getName());
    assertEquals("logo.png", stations.get(0).getPosTypeLogo());
    assertTrue(stations.get(0).isOpen());
    // The store is 0.01° of latitude north of the search centre, which is about 0.01 × 111 km ≈
    // 1.11 km, so the distance must lie between 1000 and 1200.
    assertTrue(stations.get(0).getDistance() > 1000 && stations.get(0).getDistance() < 1200);
  }
}
