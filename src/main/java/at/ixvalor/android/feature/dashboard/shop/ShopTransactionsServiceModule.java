/*
 * Builds the shop transactions Retrofit service from Retrofit through
 * ShopTransactionsModule.ShopTransactionsServiceProvider, and rejects a null result with an
 * exception.
 */
package at.ixvalor.android.feature.dashboard.shop;

import retrofit2.Retrofit;

public final class ShopTransactionsServiceModule {
    public static ShopTransactionsRetrofitService provideTransactionsService(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ShopTransactionsModule.ShopTransactionsServiceProvider.createRetrofitService(retrofit));
    }
}
