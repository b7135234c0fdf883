package at.ixvalor.android.feature.iban.myplan;

import retrofit2.Retrofit;

public final class MyPlanServiceProvider {

    /**
     * Delegates to the module's companion provider and passes the result through dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static MyPlanApi provideMyPlanService(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(MyPlanModule.Companion.provideMyPlanApi(retrofit));
    }
}
