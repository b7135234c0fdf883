/*
 * Builds an OrderCardApi from a Retrofit instance through OrderCardApiModule's factory, and throws
 * NullPointerException if the factory returns null.
 */
package at.ixvalor.android.feature.mastercard.order;

import retrofit2.Retrofit;

public final class OrderCardApiProvider {
  public static OrderCardApi createApi(Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OrderCardApiModule.OrderCardApiFactory.createOrderCardApi(retrofit));
  }
}
