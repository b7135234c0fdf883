package at.ixvalor.android.feature.account.security;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class SecurityApiModule {
  /**
   * Builds SecurityApi through ApiFactories and passes the result through Preconditions.checkNotNullFromProvides before returning
   * it.
   */
  public static SecurityApi provideSecurityApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiFactories.ApiFactoryImpl.createSecurityApi(retrofit));
  }
}
