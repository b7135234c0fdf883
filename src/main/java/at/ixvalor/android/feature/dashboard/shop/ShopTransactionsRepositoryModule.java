/*
 * Supplies the shop TransactionDataSource, which
 * ShopTransactionsModule.ShopTransactionsServiceProvider builds over the shop Retrofit service. A
 * null result is rejected with an exception.
 */
package at.ixvalor.android.feature.dashboard.shop;

import at.ixvalor.android.feature.dashboard.common.TransactionDataSource;

public final class ShopTransactionsRepositoryModule {
    public static TransactionDataSource provideTransactionsRepository(ShopTransactionsRetrofitService shopTransactionsRetrofitService) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ShopTransactionsModule.ShopTransactionsServiceProvider.createTransactionDataSource(shopTransactionsRetrofitService));
    }
}
