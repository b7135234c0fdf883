/*
 * Supplies the PollPushNotificationVerificationViewModel for a
 * PollPushNotificationVerificationStatusFragment, obtained from AuthenticationModule.Providers
 * given the fragment and a ViewModelProvider.Factory.
 */
package app.authentication.di;

import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusFragment;
import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationViewModel;

public final class PollPushStatusViewModelFactory {
   public static PollPushNotificationVerificationViewModel providePollPushStatusViewModel(
           PollPushNotificationVerificationStatusFragment fragment, ViewModelProvider.Factory factory) {
      // The fragment and factory are forwarded unchanged; a null view model is turned into a
      // NullPointerException at provision time.
      return dagger.internal.Preconditions.checkNotNullFromProvides(
              AuthenticationModule.Providers.providePollPushNotificationVerificationStatusViewModel(fragment, factory));
   }
}
