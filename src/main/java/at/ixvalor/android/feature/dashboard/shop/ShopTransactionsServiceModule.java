package at.ixvalor.android.feature.dashboard.shop;

import retrofit2.Retrofit;

public final class ShopTransactionsServiceModule implements bi.f_2 {
    /**
     * ShopTransactionsRepositoryModule takes this service as its input.
     */
    public static ShopTransactionsRetrofitService provideTransactionsService(Retrofit retrofit) {
        return bi.e_2.e(ShopTransactionsModule.factory.createService(retrofit));
    }
}
