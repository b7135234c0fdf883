package at.ixvalor.android.login.termsandconditions;

import bi.f_2;

import retrofit.RestAdapter;

public final class TermsAndConditionsApiModule2 implements f_2 {
    /**
     * Builds the API from the given adapter on every call, through the shared provider.
     */
    public static TermsAndConditionsApi provideTermsAndConditionsApi(RestAdapter adapter) {
        return bi.e_2.e(TermsAndConditionsApiProvider.INSTANCE.create(adapter));
    }
}
