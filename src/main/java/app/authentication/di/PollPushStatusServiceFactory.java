/*
 * Creates the PollPushNotificationVerificationStatusRetrofitService from a RestAdapter via
 * AuthenticationModule.Providers; PollPushStatusApiFactory accepts this type as input.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusRetrofitService;

import retrofit.RestAdapter;

public final class PollPushStatusServiceFactory {
   public static PollPushNotificationVerificationStatusRetrofitService providePollPushStatusService(RestAdapter restAdapter) {
      // A null result from the provider throws a NullPointerException.
      return dagger.internal.Preconditions.
              checkNotNullFromProvides(AuthenticationModule.Providers.providePollPushNotificationVerificationStatusRetrofitService(restAdapter));
   }
}
