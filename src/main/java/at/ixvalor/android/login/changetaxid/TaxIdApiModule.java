package at.ixvalor.android.login.changetaxid;

import bi.f_2;

import retrofit.RestAdapter;

public final class TaxIdApiModule implements f_2 {

    public static TaxIdApi provideTaxIdApi(RestAdapter adapter) {
        // Builds the API from the given adapter on every call, through the shared provider.
        return bi.e_2.e(TaxIdApiProvider.INSTANCE.create(adapter));
    }
}
