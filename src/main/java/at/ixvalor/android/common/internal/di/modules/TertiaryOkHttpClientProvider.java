/*
 * Passes the access-token, refresh-token and user-name-URL interceptors, together with the
 * injected builder, to RetrofitClientModule's tertiaryOkHttpClient factory. Unlike the
 * authenticated client provider, it also hands over the UserNameUrlInterceptor.
 */
package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.authentication.shared.AccessTokenInterceptor;
import at.ixvalor.android.authentication.shared.RefreshTokenInterceptor;
import at.ixvalor.android.authentication.shared.UserNameUrlInterceptor;

import okhttp3.OkHttpClient;

public final class TertiaryOkHttpClientProvider {
  public static OkHttpClient provideTertiaryOkHttpClient(
      AccessTokenInterceptor accessTokenInterceptor,
      RefreshTokenInterceptor refreshTokenInterceptor,
      UserNameUrlInterceptor userNameUrlInterceptor,
      OkHttpClient.Builder builder) {
    // A null client from the factory throws NullPointerException, so null never enters the graph.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        RetrofitClientModule.providers.tertiaryOkHttpClient(
            accessTokenInterceptor, refreshTokenInterceptor, userNameUrlInterceptor, builder));
  }
}
