package at.ixvalor.android.feature.account.security;

import bi.e_2;
import bi.f_2;

import retrofit2.Retrofit;

public final class SecurityApiModule implements f_2 {
  /**
   * Builds SecurityApi through SecurityModule and passes the result through e_2.e before returning
   * it.
   */
  public static SecurityApi provideSecurityApi(Retrofit retrofit) {
    return e_2.e(SecurityModule.INSTANCE.provideSecurityApi(retrofit));
  }
}
