/*
 * Provides TaxIdApi, built from the RestAdapter by TaxIdApiFactory, and throws if the factory
 * returns null.
 */
package at.ixvalor.android.login.changetaxid;


import retrofit.RestAdapter;
import dagger.internal.Preconditions;

public final class TaxIdApiModule {

    public static TaxIdApi provideTaxIdApi(RestAdapter adapter) {
        return Preconditions.checkNotNullFromProvides(TaxIdApiProvider.TaxIdApiFactory.createTaxIdApi(adapter));
    }
}
