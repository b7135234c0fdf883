/*
 * Creates a PinShopApi from Retrofit via PinShopApiModule.Companion.provider, throwing
 * NullPointerException if that returns null.
 */
package at.ixvalor.android.feature.pinshop;

import retrofit2.Retrofit;

public final class PinShopApiProvider {
  public static PinShopApi createApi(Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PinShopApiModule.Companion.provider(retrofit));
  }
}
