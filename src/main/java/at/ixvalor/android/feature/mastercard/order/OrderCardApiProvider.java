package at.ixvalor.android.feature.mastercard.order;

import retrofit2.Retrofit;

public final class OrderCardApiProvider implements bi.f_2 {
  /**
   * Uses the caller's Retrofit on each call; nothing is cached in this class.
   */
  public static OrderCardApi createApi(Retrofit retrofit) {
    return bi.e_2.e(OrderCardApiModule.apiFactory.provideOrderCardApi(retrofit));
  }
}
