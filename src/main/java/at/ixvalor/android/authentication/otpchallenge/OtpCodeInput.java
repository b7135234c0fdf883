/*
 * Captures one OTP entry: the mfa token read from the fragment's argument bundle, the typed code
 * and the trusted-device choice. isOtpValid gates submission, and transform swaps the stream for
 * otpValidationFailed when the code is bad. toSubmission packages a valid entry for the use case.
 */
package at.ixvalor.android.authentication.otpchallenge;

import android.os.Bundle;
import android.text.TextUtils;

import app.helpers.ObservableFilters;

import rx.Observable;

final class OtpCodeInput implements ObservableFilters.Transformer<OtpChallengeViewState> {
    private final String mfaToken;
    private final String otp; // can also be an email otp
    private final boolean addAsTrustedDevice;

    public OtpCodeInput(Bundle bundle, String enteredOtp, boolean addAsTrustedDevice) {
        //noinspection ConstantConditions
        this.mfaToken = MfaOtpChallengeFragmentArgs.fromBundle(bundle).getArgs().getMfaToken();
        this.otp = enteredOtp;
        this.addAsTrustedDevice = addAsTrustedDevice;
    }

    @Override
    public rx.Observable<OtpChallengeViewState> transform(rx.Observable<OtpChallengeViewState> action) {
        if (!isOtpValid()) {
            return Observable.just(OtpChallengeViewState.otpValidationFailed());
        } else {
            return action;
        }
    }

    /**
     * Valid only for exactly six characters, whatever they are, so "abcdef" passes and "12345"
     * fails.
     */
    public boolean isOtpValid() {
        return !TextUtils.isEmpty(this.otp) && this.otp.length() == 6;
    }

    OtpSubmission toSubmission() {
        return OtpSubmission.builder(this.mfaToken, this.otp)
                .setAddAsTrustedDevice(this.addAsTrustedDevice)
                .build();
    }
}
