package at.ixvalor.android.authentication.strongcustomerauthenticationchallenge;

import android.os.Bundle;

/**
 * "Set up again" on the polling screen: restarts the device setup for this MFA token.
 */
final class ActivationTokenHolder {

    final String mfaToken;

    private ActivationTokenHolder(String mfaToken) {
        this.mfaToken = mfaToken;
    }

    static ActivationTokenHolder fromBundle(Bundle bundle) {
        return new ActivationTokenHolder(PollPushNotificationVerificationFragmentArgs.fromBundle(bundle).getArgs().getMfaToken());
    }
}
