package at.ixvalor.android.calmefen.ui.activity.feedback;

import retrofit2.Retrofit;

public final class CalmeFenRetrofitModule implements bi.f_2 {

    /**
     * This is static, so it can be called without a module instance.
     */
    public static EmptyHolderH provideRetrofitService(Retrofit retrofit) {
        return bi.e_2.e(AllowEventFactory.provider.create(retrofit));
    }

}
