/*
 * Retrofit 1 interface that fetches a map of boolean flags from /api/v1/config as an RxJava
 * Observable. Each call sends the transformation type and product as query parameters, plus either
 * a country or a customer number.
 */
package at.ixvalor.android.common.config;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface RemoteConfigRetrofitService {
    @GET("/api/v1/config")
    Observable<Map<String, Boolean>> getConfig(@Query("transformationType") String type,
                                               @Query("product") String product,
                                               @Query("country") String country);

    /**
     * Overloaded on the type of the third argument: passing a long selects this variant, which
     * sends customerNumber instead of country to the same path.
     */
    @GET("/api/v1/config")
    Observable<Map<String, Boolean>> getConfig(@Query("transformationType") String transformationType,
                                               @Query("product") String product,
                                               @Query("customerNumber") long customerNumber);

}
