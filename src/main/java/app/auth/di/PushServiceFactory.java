package app.auth.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationverification.PushNotificationVerificationRetrofitService;

import app.inject.Factory;
import app.inject.Preconditions;

import retrofit.RestAdapter;

public final class PushServiceFactory implements Factory {

  /**
   * Delegates to VerificationModule.providePushService and passes the result through
   * checkNotNullFromProvides.
   */
  public static PushNotificationVerificationRetrofitService createService(RestAdapter restAdapter) {
    return Preconditions.checkNotNullFromProvides(
        VerificationModule.providePushService(restAdapter));
  }
}
