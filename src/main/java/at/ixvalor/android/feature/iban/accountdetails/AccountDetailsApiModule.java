package at.ixvalor.android.feature.iban.accountdetails;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class AccountDetailsApiModule {

  public static AccountDetailsApi provideAccountDetailsApi(Retrofit retrofit) {
    // Nothing is cached here; every call asks the module companion again.
    return Preconditions.checkNotNullFromProvides(AccountDetailsModule.Companion.createApi(retrofit));
  }
}
