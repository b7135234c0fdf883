/*
 * Static provider that passes the access-token and refresh-token interceptors and an OkHttpClient
 * builder to RetrofitClientModule's authenticatedOkHttpClient factory, and throws
 * NullPointerException through Dagger's checkNotNullFromProvides if that factory returns null.
 */
package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.authentication.shared.AccessTokenInterceptor;
import at.ixvalor.android.authentication.shared.RefreshTokenInterceptor;

import okhttp3.OkHttpClient;

public final class AuthenticatedOkHttpClientProvider {
  public static OkHttpClient provideAuthenticatedOkHttpClient(
      AccessTokenInterceptor accessTokenInterceptor,
      RefreshTokenInterceptor refreshTokenInterceptor,
      OkHttpClient.Builder builder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        RetrofitClientModule.providers.authenticatedOkHttpClient(
            accessTokenInterceptor, refreshTokenInterceptor, builder));
  }
}
