package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusFragment;

import app.sca.ScaNavigationActions;

public final class PollPushStatusNavigatorFactory
        implements bi.f_2 {
   public static ScaNavigationActions providePollPushStatusNavigator(
           PollPushNotificationVerificationStatusFragment fragment) {
      // AuthenticationModule.providers creates navigation actions for the polling fragment from
      // that fragment.
      return bi.e_2
              .e(AuthenticationModule.providers.createPollPushStatusNavigator(fragment));
   }
}
