/*
 * Supplies the MasterCardDashboardApi by letting the given Retrofit instance create it; a null
 * result fails Dagger's nullness check.
 */
package dashboard;

import at.ixvalor.android.feature.dashboard.mastercard.MasterCardDashboardApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DashboardApiModule {

    public static MasterCardDashboardApi provideMasterCardApi(
            Retrofit retrofit
    ) {
        return Preconditions.checkNotNullFromProvides(retrofit.create(MasterCardDashboardApi.class));
    }
}
