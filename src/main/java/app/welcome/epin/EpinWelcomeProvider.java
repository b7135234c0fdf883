package app.welcome.epin;

import at.ixvalor.android.welcome.epin.EpinOpenApi;

import bi.e_2;
import bi.f_2;

import retrofit2.Retrofit;

public final class EpinWelcomeProvider implements f_2 {
    /**
     * The API comes from whichever Retrofit instance the caller passes in.
     */
    public static EpinOpenApi provideEpinWelcome(Retrofit retrofit) {
        return e_2.e(EpinModule.factory.create(retrofit));
    }
}
