/*
 * Exposes, for injection, the Bundle that AuthenticationModule.Providers.provideFragmentArguments
 * returns for a PollPushNotificationVerificationStatusFragment; a null Bundle throws a
 * NullPointerException instead of being injected.
 */
package app.authentication.di;

import android.os.Bundle;

import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusFragment;

public final class PollPushStatusBundleFactory {
   public static Bundle providePollPushStatusBundle(
           PollPushNotificationVerificationStatusFragment fragment) {
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(AuthenticationModule.Providers.provideFragmentArguments(fragment));
   }
}
