package at.ixvalor.android.authentication.strongcustomerauthenticationchallenge;

import android.os.Bundle;

/**
 * "Reject with SMS" on the polling screen: asks for the fallback SMS code for this MFA token.
 */
final class MfaTokenHolder {

    final String mfaToken;

    private MfaTokenHolder(String mfaToken) {
        this.mfaToken = mfaToken;
    }

    static MfaTokenHolder fromBundle(Bundle bundle) {
        return new MfaTokenHolder(PollPushNotificationVerificationFragmentArgs.fromBundle(bundle).getArgs().getMfaToken());
    }
}
