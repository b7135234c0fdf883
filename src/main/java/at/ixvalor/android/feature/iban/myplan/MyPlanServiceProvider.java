package at.ixvalor.android.feature.iban.myplan;

import retrofit2.Retrofit;

public final class MyPlanServiceProvider implements bi.f_2 {

    /**
     * Delegates to the module's companion provider and passes the result through bi.e_2.e.
     */
    public static MyPlanService provideMyPlanService(Retrofit retrofit) {
        return bi.e_2.e(MyPlanModule.Companion.provideMyPlanService(retrofit));
    }
}
