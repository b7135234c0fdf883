package at.ixvalor.android.feature.iban.accountdetails;

import bi.Factory;
import bi.Preconditions;
import retrofit2.Retrofit;

public final class AccountDetailsApiModule implements Factory {

  public static AccountDetailsApi provideAccountDetailsApi(Retrofit retrofit) {
    // Nothing is cached here; every call asks the module singleton again.
    return Preconditions.e(AccountDetailsModule.INSTANCE.createAccountDetailsApi(retrofit));
  }
}
