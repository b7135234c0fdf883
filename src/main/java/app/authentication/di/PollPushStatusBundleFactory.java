package app.authentication.di;

import android.os.Bundle;

import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusFragment;

public final class PollPushStatusBundleFactory implements bi.f_2 {
   /**
    * AuthenticationModule.providers takes the polling screen's Bundle from the fragment.
    */
   public static Bundle providePollPushStatusBundle(
           PollPushNotificationVerificationStatusFragment fragment) {
      return bi.e_2
              .e(AuthenticationModule.providers.createPollPushStatusBundle(fragment));
   }
}
