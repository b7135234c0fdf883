package at.ixvalor.android.feature.dashboard.shop;

import at.ixvalor.android.feature.dashboard.common.TransactionDataSource;

public final class ShopTransactionsRepositoryModule implements bi.f_2 {
    /**
     * Takes the service that ShopTransactionsServiceModule provides and returns it as the shared
     * TransactionDataSource type.
     */
    public static TransactionDataSource provideTransactionsRepository(ShopTransactionsRetrofitService shopTransactionsRetrofitService) {
        return bi.e_2.e(ShopTransactionsModule.factory.createRepository(shopTransactionsRetrofitService));
    }
}
