package at.ixvalor.android.feature.pinshop;

import retrofit2.Retrofit;

public final class PinShopApiProvider implements bi.f_2 {
  /**
   * Uses the caller's Retrofit on each call; nothing is cached in this class.
   */
  public static PinShopApi createApi(Retrofit retrofit) {
    return bi.e_2.e(PinShopApiModule.provider.providePinShopApi(retrofit));
  }
}
