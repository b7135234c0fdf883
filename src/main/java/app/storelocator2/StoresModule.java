/*
 * Builds the StoresRetrofitService implementation by having the given RestAdapter create a proxy
 * for the interface.
 */
package app.storelocator2;

import at.ixvalor.android.storelocator.net.StoresRetrofitService;

import retrofit.RestAdapter;

public final class StoresModule {
  public static StoresRetrofitService provideStoresService(RestAdapter retrofit) {
    return retrofit.create(StoresRetrofitService.class);
  }
}
