/*
 * Holds the request body for the email-verification step: the registration reference, a nested
 * payload with the verification code, and the step name, always verify_email_address. The fields
 * are read by the body serialization of RegistrationApi.confirmEmail, and @Keep stops code
 * shrinking from removing or renaming them.
 */
package at.ixvalor.android.registrationV2;

import androidx.annotation.Keep;

@Keep
public class ConfirmEmailRequest {
    final String registrationReference;
    final StepPayload stepPayload;
    final String stepName;

    @Keep
    private static class StepPayload {

        final String verificationCode;

        private StepPayload(String verificationCode) {
            this.verificationCode = verificationCode;
        }
    }
    private ConfirmEmailRequest(String registrationReference, StepPayload stepPayload) {
        this.registrationReference = registrationReference;
        this.stepPayload = stepPayload;
        this.stepName = "verify_email_address";
    }

    public static class ConfirmEmailRequestBuilder {
        private String registrationReference;
        private StepPayload stepPayload;

        public ConfirmEmailRequest build() {
            return new ConfirmEmailRequest(registrationReference, stepPayload);
        }
        public ConfirmEmailRequestBuilder setRegistrationReference(String registrationReference) {
            this.registrationReference = registrationReference;
            return this;
        }
        /**
         * Wraps the code in StepPayload, so it is nested under stepPayload in the body. A setter
         * left uncalled leaves its field null.
         */
        public ConfirmEmailRequestBuilder setVerificationCode(String code) {
            this.stepPayload = new StepPayload(code);
            return this;
        }
    }
}
