package at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.common.authentication.MfaOtpChallenge;
import at.ixvalor.android.core.network.error.PscError;
import result.mapping.BooleanFlag;
import result.mapping.FragmentValue;

/**
 * A sealed object representing the results that can be applied on the {@link RestartSetupConfirmationFragment}.
 */
class RestartSetupConfirmationResult extends FragmentValue<RestartSetupConfirmationFragment, BooleanFlag> {

    /**
     * @return a FragmentValue that navigates back
     */
    static RestartSetupConfirmationResult success() {
        return new SuccessResult();
    }

    /**
     * @return a FragmentValue to show a failure to re- trigger setup
     */
    static RestartSetupConfirmationResult failure(final Throwable throwable) {
        return new ErrorResult(throwable);
    }

    /**
     * @return a FragmentValue carrying the true flag
     */
    static RestartSetupConfirmationResult dismissed() {
        // The only result carrying a true flag; every subclass passes false to the constructor.
        return new RestartSetupConfirmationResult(BooleanFlag.ofTrue());
    }

    /**
     * @return a FragmentValue to navigate to the email otp fragment
     */
    static RestartSetupConfirmationResult otpChallenge(final Throwable throwable) {
        // Casts to PscError, so a throwable of another type fails here with ClassCastException.
        return new OtpChallengeResult(MfaOtpChallenge.EMAIL, (PscError) throwable);
    }

    /**
     * @return a FragmentValue to navigate to the phone setup fragment
     */
    static RestartSetupConfirmationResult setupRequired(final Throwable throwable) {
        // Casts to PscError, so a throwable of another type fails here with ClassCastException.
        return new SetupRequiredResult((PscError) throwable);
    }

    /**
     * Constructs a new instance and populates the value (also see {@link FragmentValue}).
     *
     * @param value the value to be applied on the fragment
     */
    RestartSetupConfirmationResult(final BooleanFlag value) {
        super(value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttached(@NonNull RestartSetupConfirmationFragment target) {
        // Base apply runs before the flag is applied, and subclasses call this first, so the flag
        // is set before any navigation or error display.
        super.onAttached(target);
        target.fragmentSetLoadingVisibility(value);
    }

    static final class SuccessResult extends RestartSetupConfirmationResult {

        SuccessResult() {
            super(BooleanFlag.ofFalse());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onAttached(@NonNull RestartSetupConfirmationFragment target) {
            // Navigation follows the flag update from super.apply, so the flag is already false
            // when leaving.
            super.onAttached(target);
            target.fragmentNavigateBack();
        }
    }

    static final class ErrorResult extends RestartSetupConfirmationResult {
        final Throwable throwable;

        /**
         * Error result construction passing the throwable and setting the false flag value.
         *
         * @param throwable the error to be shown
         */
        ErrorResult(final Throwable throwable) {
            super(BooleanFlag.ofFalse());
            this.throwable = throwable;
        }

        /**
         * Whenever this result is applied to a Fragment instance, the fragment shows the throwable.
         */
        @Override
        public void onAttached(@NonNull RestartSetupConfirmationFragment fragment) {
            super.onAttached(fragment);
            fragment.fragmentShowError(throwable);
        }
    }

    static final class OtpChallengeResult extends RestartSetupConfirmationResult {
        final MfaOtpChallenge challenge;
        final PscError error;

        /**
         * Whenever this result is applied, the fragment navigates to the email otp fragment.
         *
         * @param fragment the RestartSetupConfirmationFragment to navigate to email otp fragment
         */
        @Override
        public void onAttached(@NonNull RestartSetupConfirmationFragment fragment) {
            super.onAttached(fragment);

            fragment.fragmentNavigateToEmailOtp(getLimitedJwt());
        }

        /**
         * Returns the limited jwt from the error extras.
         *
         * @return limited jwt
         */
        public String getLimitedJwt() {
            // Returns null when the extras lack "limitedJwt"; a value that is not a String throws
            // ClassCastException.
            return (String) error.getExtras().get("limitedJwt");

        }

        private OtpChallengeResult(final MfaOtpChallenge challenge, final PscError error) {
            super(BooleanFlag.ofFalse());
            this.challenge = challenge;
            this.error = error;
        }
    }

    static final class SetupRequiredResult extends RestartSetupConfirmationResult {
        final PscError error;

        /**
         * Whenever this result is applied, the fragment navigates to the phone setup fragment.
         *
         * @param fragment the RestartSetupConfirmationFragment to navigate to phone setup fragment
         */
        @Override
        public void onAttached(@NonNull RestartSetupConfirmationFragment fragment) {
            super.onAttached(fragment);
            fragment.fragmentNavigateToPhoneSetup(getLimitedJwt(), isSetupMandatory(), getPhoneNumber());
        }

        /**
         * Returns if the setup is mandatory.
         *
         * @return if the setup is mandatory
         */
        public boolean isSetupMandatory() {
            // Unboxing: a missing "setupMandatory" throws NullPointerException, and a value that
            // is not a Boolean throws ClassCastException.
            return (Boolean) error.getExtras().get("setupMandatory");

        }

        /**
         * Returns the limited jwt from the error extras.
         *
         * @return limited jwt
         */
        public String getLimitedJwt() {
            // Returns null when the extras lack "limitedJwt"; a value that is not a String throws
            // ClassCastException.
            return (String) error.getExtras().get("limitedJwt");

        }

        /**
         * Returns the phone number from the error extras.
         *
         * @return phone number
         */
        public String getPhoneNumber() {
            // Returns null when the extras lack "phoneNumber"; a value that is not a String throws
            // ClassCastException.
            return (String) error.getExtras().get("phoneNumber");

        }

        private SetupRequiredResult(final PscError error) {
            super(BooleanFlag.ofFalse());
            this.error = error;
        }
    }
}
