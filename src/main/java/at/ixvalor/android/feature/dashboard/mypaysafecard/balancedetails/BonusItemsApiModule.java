/*
 * Supplies BonusItemsApi by delegating to BonusItemsModule.BonusItemsApiFactory with the given
 * Retrofit, and rejects a null result with an exception.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails;

import retrofit2.Retrofit;

public final class BonusItemsApiModule {
    public static BonusItemsApi provideBonusItemsApi(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(BonusItemsModule.BonusItemsApiFactory.provideBonusItemsApi(retrofit));
    }
}
