package at.ixvalor.android.common.push;

public final class RefreshDeviceTokenApiProvider implements bi.f_2 {

  public static RetrofitRefreshDeviceTokenApi provideRefreshDeviceTokenApi(
      RefreshDeviceTokenRetrofitRetrofitService service) {
    // Creates a new API wrapper around the given service on every call.
    return new RetrofitRefreshDeviceTokenApi(service);
  }
}
