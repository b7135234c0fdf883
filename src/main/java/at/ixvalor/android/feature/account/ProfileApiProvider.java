package at.ixvalor.android.feature.account;

import bi.e_2;
import bi.f_2;

import retrofit2.g0_2;

/**
 * This method is static, so callers need no instance, and all the work goes through
 * ProfileApiModule.INSTANCE.
 */
public final class ProfileApiProvider implements f_2 {
  public static ProfileApi provideProfileApi(g0_2 retrofit) {
    return e_2.e(ProfileApiModule.INSTANCE.provideProfileApi(retrofit));
  }
}
