/*
 * Static provider that gets the TokenCallback from GooglePayModule's companion
 * provideGooglePayStorage, passing the given SharedPreferences, and rejects a null result with
 * checkNotNull.
 */
package app.injection;

import android.content.SharedPreferences;

import at.ixvalor.android.feature.googlepay.service.TokenCallback;
import dagger.internal.Preconditions;

public final class GooglePayServiceModule {
  public static TokenCallback proxyProvideGooglePayService(SharedPreferences sharedPreferences) {
    TokenCallback instance =
        GooglePayModule.Companion.provideGooglePayStorage(sharedPreferences);
    return Preconditions.checkNotNull(instance);
  }
}
