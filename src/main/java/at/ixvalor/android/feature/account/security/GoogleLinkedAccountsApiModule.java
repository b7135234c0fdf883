package at.ixvalor.android.feature.account.security;

import at.ixvalor.android.feature.account.security.googlepayment.GoogleLinkedAccountsApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class GoogleLinkedAccountsApiModule {
  /**
   * Gets the API from ApiFactories and returns it after passing it through Preconditions.checkNotNullFromProvides.
   */
  public static GoogleLinkedAccountsApi provideGoogleLinkedAccountsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiFactories.ApiFactoryImpl.createGoogleLinkedAccountsApi(retrofit));
  }
}
