/*
 * Creates a RetrofitRefreshDeviceTokenApi around the injected Retrofit service and returns the
 * concrete type.
 */
package at.ixvalor.android.common.push;

public final class RefreshDeviceTokenApiProvider {

  public static RetrofitRefreshDeviceTokenApi provideRefreshDeviceTokenApi(
      RefreshDeviceTokenRetrofitRetrofitService service) {
    return new RetrofitRefreshDeviceTokenApi(service);
  }
}
