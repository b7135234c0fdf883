package at.ixvalor.android.authentication.strongcustomerauthenticationchallenge;

import android.os.Bundle;

/**
 * The "remember this device" switch: whether the device is added as trusted once the login is confirmed.
 */
final class TokenWithTrustFlag {

    final String mfaToken;
    final boolean addAsTrustedDevice;

    private TokenWithTrustFlag(String mfaToken, boolean addAsTrustedDevice) {
        this.mfaToken = mfaToken;
        this.addAsTrustedDevice = addAsTrustedDevice;
    }

    static TokenWithTrustFlag fromBundleWithFlag(Bundle bundle, boolean addAsTrustedDevice) {
        return new TokenWithTrustFlag(
                PollPushNotificationVerificationFragmentArgs.fromBundle(bundle).getArgs().getMfaToken(), addAsTrustedDevice);
    }
}
