/*
 * Passes the RestAdapter to VerificationModule.providePushService, which builds the Retrofit push
 * verification service. A null result is rejected by Dagger's checkNotNullFromProvides.
 */
package app.auth.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationverification.PushNotificationVerificationRetrofitService;

import dagger.internal.Preconditions;

import retrofit.RestAdapter;

public final class PushServiceFactory {

  public static PushNotificationVerificationRetrofitService createService(RestAdapter restAdapter) {
    return Preconditions.checkNotNullFromProvides(
        VerificationModule.providePushService(restAdapter));
  }
}
