/*
 * Combines a PollPushNotificationVerificationStatusRetrofitService with a CustomerNumberExtractor
 * into a PollPushNotificationVerificationStatusApi through AuthenticationModule.Providers.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.shared.CustomerNumberExtractor;
import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusApi;
import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusRetrofitService;

public final class PollPushStatusApiFactory {
   public static PollPushNotificationVerificationStatusApi providePollPushStatusApi(
           PollPushNotificationVerificationStatusRetrofitService retrofitService,
           CustomerNumberExtractor customerNumberExtractor) {
      // The retrofit service argument has the type that PollPushStatusServiceFactory returns, so
      // that factory's output can feed this one; a null api raises a NullPointerException.
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(AuthenticationModule.Providers
                              .providePollPushNotificationVerificationStatusApi(retrofitService, customerNumberExtractor));
   }
}
