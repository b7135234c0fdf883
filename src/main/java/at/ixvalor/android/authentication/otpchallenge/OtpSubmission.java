/*
 * Immutable payload for one OTP attempt, created through builder(mfaToken, otp) with an optional
 * trusted-device flag and then read field by field by OtpAuthenticationUseCase.
 */
package at.ixvalor.android.authentication.otpchallenge;

import androidx.annotation.NonNull;

public final class OtpSubmission {
  public final String mfaToken;
  public final String otp;
  public final Boolean addAsTrustedDevice;

  @NonNull
  public static Builder builder(@NonNull String mfaToken, @NonNull String otp) {
    return new Builder(mfaToken, otp);
  }

  private OtpSubmission(Builder builder) {
    mfaToken = builder.mfaToken;
    otp = builder.otp;
    addAsTrustedDevice = builder.addAsTrustedDevice;
  }

  public static final class Builder {
    private String mfaToken;
    private String otp;
    /**
     * Defaults to FALSE, so a submission built without setAddAsTrustedDevice does not ask for the
     * device to be trusted.
     */
    private Boolean addAsTrustedDevice = Boolean.FALSE;

    private Builder(@NonNull String mfaToken, @NonNull String otp) {
      this.mfaToken = mfaToken;
      this.otp = otp;
    }

    @NonNull
    public Builder setAddAsTrustedDevice(@NonNull Boolean addAsTrustedDevice) {
      this.addAsTrustedDevice = addAsTrustedDevice;
      return this;
    }

    @NonNull
    public OtpSubmission build() {
      return new OtpSubmission(this);
    }
  }
}
