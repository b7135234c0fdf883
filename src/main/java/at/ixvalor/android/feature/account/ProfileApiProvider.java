package at.ixvalor.android.feature.account;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * This method is static, so callers need no instance, and all the work goes through
 * ProfileApiModule.Companion.
 */
public final class ProfileApiProvider {
  public static ProfileApi provideProfileApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ProfileApiModule.Companion.provideProfileApi(retrofit));
  }
}
