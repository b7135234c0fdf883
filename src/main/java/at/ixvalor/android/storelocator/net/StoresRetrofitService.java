/*
 * Retrofit interface for the store search call: getStores sends a GET to /v1/search/ with every
 * argument as a query parameter and returns an Observable emitting the parsed StoresEntity.
 */
package at.ixvalor.android.storelocator.net;

import at.ixvalor.android.storelocator.entity.StoresEntity;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface StoresRetrofitService {

    /**
     * Longitude comes before latitude in the parameter list; swapped arguments at a call site
     * still compile.
     */
    @GET("/v1/search/")
    Observable<StoresEntity> getStores(
            @Query("longitude") double longitude
            , @Query("latitude") double latitude
            , @Query("radius") double radius
            , @Query("page") int page
            , @Query("pageSize") int pageSize
            , @Query("sorting") String sorting
            , @Query("calmefenEnabledOnly") boolean calmefenEnabledOnly
            , @Query("product") String product
    );

}
