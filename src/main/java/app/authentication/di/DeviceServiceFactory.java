package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.DeviceRetrofitService;

import retrofit.RestAdapter;

public final class DeviceServiceFactory implements bi.f_2 {
   /**
    * SetupStrongCustomerAuthModule builds the device Retrofit service from the given RestAdapter.
    */
   public static DeviceRetrofitService provideDeviceService(RestAdapter restAdapter) {
      return bi.e_2
              .e(SetupStrongCustomerAuthModule.INSTANCE.createDeviceService(restAdapter));
   }
}
