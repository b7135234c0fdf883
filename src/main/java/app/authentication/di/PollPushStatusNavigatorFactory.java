/*
 * Returns the ScaNavigationActions for a PollPushNotificationVerificationStatusFragment by
 * delegating to AuthenticationModule.Providers.provideNavigator; a null navigator raises a
 * NullPointerException through Dagger's provides check.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusFragment;

import app.sca.ScaNavigationActions;

public final class PollPushStatusNavigatorFactory {
   public static ScaNavigationActions providePollPushStatusNavigator(
           PollPushNotificationVerificationStatusFragment fragment) {
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(AuthenticationModule.Providers.provideNavigator(fragment));
   }
}
