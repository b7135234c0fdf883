package dashboard;

import at.ixvalor.android.feature.dashboard.mastercard.MasterCardDashboardApi;

import bi.e_2;
import bi.f_2;

import retrofit2.Retrofit;

public final class DashboardApiModule implements f_2 {

    /**
     * Static so it can be called without a module instance. MasterCardDashboardModule.INSTANCE
     * builds the API from the given Retrofit.
     */
    public static MasterCardDashboardApi provideMasterCardApi(
            Retrofit retrofit
    ) {
        return e_2.e(MasterCardDashboardModule.INSTANCE.provideMasterCardDashboardApi(retrofit));
    }
}
