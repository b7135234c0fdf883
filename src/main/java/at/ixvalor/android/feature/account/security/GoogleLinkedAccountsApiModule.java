package at.ixvalor.android.feature.account.security;

import at.ixvalor.android.feature.account.security.googlepayment.GoogleLinkedAccountsApi;

import bi.e_2;
import bi.f_2;

import retrofit2.Retrofit;

public final class GoogleLinkedAccountsApiModule implements f_2 {
  /**
   * Gets the API from SecurityModule and returns it after passing it through e_2.e.
   */
  public static GoogleLinkedAccountsApi provideGoogleLinkedAccountsApi(Retrofit retrofit) {
    return e_2.e(SecurityModule.INSTANCE.provideGoogleLinkedAccountsApi(retrofit));
  }
}
