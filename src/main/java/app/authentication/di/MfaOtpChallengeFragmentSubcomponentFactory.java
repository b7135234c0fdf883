/*
 * Dagger AndroidInjector type whose inject method fills the dependencies of an
 * MfaOtpChallengeFragment.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeFragment;

import dagger.android.AndroidInjector;

public interface MfaOtpChallengeFragmentSubcomponentFactory
        extends AndroidInjector<MfaOtpChallengeFragment> {
}
