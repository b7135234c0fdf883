/*
 * Wraps StoresModule.provideStoresService with Preconditions.checkNotNull, so a null service from
 * the module fails at provision with a NullPointerException.
 */
package app.storelocator2;

import at.ixvalor.android.storelocator.net.StoresRetrofitService;

import dagger.internal.Preconditions;

import retrofit.RestAdapter;

public final class StoresServiceFactory {
     public static StoresRetrofitService provideStoresService(RestAdapter retrofit) {
          return Preconditions.checkNotNull(
               StoresModule.provideStoresService(retrofit));
     }
}
