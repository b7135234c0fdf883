/*
 * Exposes the DeviceRetrofitService, built by SetupStrongCustomerAuthModule from the given
 * RestAdapter, as a static Dagger provider.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.DeviceRetrofitService;

import retrofit.RestAdapter;

public final class DeviceServiceFactory {
   public static DeviceRetrofitService provideDeviceService(RestAdapter restAdapter) {
      // A null result from the module makes this throw a NullPointerException.
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(SetupStrongCustomerAuthModule.Companion.provideDeviceService(restAdapter));
   }
}
