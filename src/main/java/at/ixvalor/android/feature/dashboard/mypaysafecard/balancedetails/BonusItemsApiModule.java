package at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails;

import retrofit2.Retrofit;

public final class BonusItemsApiModule implements bi.f_2 {
    /**
     * Static and stateless. The caller supplies the Retrofit instance that the API is created
     * from.
     */
    public static BonusItemsApi provideBonusItemsApi(Retrofit retrofit) {
        return bi.e_2.e(BonusItemsModule.factory.createApi(retrofit));
    }
}
