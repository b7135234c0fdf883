/*
 * Declares the AndroidInjector type whose inject method supplies a
 * PollPushNotificationVerificationStatusFragment with its dependencies.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusFragment;

import dagger.android.AndroidInjector;

public interface PollPushStatusFragmentSubcomponentFactory extends AndroidInjector<PollPushNotificationVerificationStatusFragment> {

}
