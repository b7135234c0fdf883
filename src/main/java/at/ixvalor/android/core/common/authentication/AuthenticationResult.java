/*
 * Serializable outcome of an authentication step: the consent flag, whether biometric setup is
 * needed, and the chosen method kept as its enum name. newBuilder() copies a result into a
 * Builder. The Builder converts that name back to the enum and lets the two flags change. build()
 * then creates a new instance, turning the enum into a name string again.
 */
package at.ixvalor.android.core.common.authentication;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import at.ixvalor.android.core.common.authentication.shared.AuthenticationMethod;

import java.io.Serializable;

@Keep
public class AuthenticationResult implements Serializable {

    /**
     * Fixed serial version, so serialized instances stay readable while the field layout remains
     * compatible.
     */
    private static final long serialVersionUID = 4402130986761098455L;

    /**
     * {@code true} if the consent has been given.
     */
    public final boolean consentGiven;

    /**
     * If {@code true} biometric authentication should be setup.
     */
    public  final boolean setupBiometricAuthenticationRequired;

    /**
     * Name of the authentication method, or {@code null} if none is set.
     */
    public final String authenticationMethod;

    @NonNull
    public Builder newBuilder() {
        return new Builder(this);
    }

    private AuthenticationResult(Builder builder) {
        consentGiven = Builder.getConsentGiven(builder);
        setupBiometricAuthenticationRequired = Builder.getSetupBiometricAuthenticationRequired(builder);
        // The method is stored as a plain String name, or null when none is set, so the serialized
        // form holds no enum reference.
        authenticationMethod = Builder.getAuthenticationMethod(builder) == null ? null :
                                Builder.getAuthenticationMethod(builder).name();
    }

    public AuthenticationResult(final boolean consentGiven, final boolean setupBiometricAuthenticationRequired,
                                final AuthenticationMethod authenticationMethod) {
        this.consentGiven = consentGiven;
        this.setupBiometricAuthenticationRequired = setupBiometricAuthenticationRequired;
        this.authenticationMethod = authenticationMethod == null ? null : authenticationMethod.name();
    }

    public static final class Builder {
        private boolean consentGiven;
        private boolean setupBiometricAuthenticationRequired;
        private AuthenticationMethod authenticationMethod;

        /**
         * Package-private, so code outside this package gets a builder only through newBuilder()
         * on an existing result.
         */
        Builder(final AuthenticationResult result) {
            this.consentGiven = result.consentGiven;
            this.setupBiometricAuthenticationRequired = result.setupBiometricAuthenticationRequired;
            // The name is mapped back through AuthenticationMethod.fromValue. No setter exists for
            // the method, so it always carries over unchanged from the source result.
            this.authenticationMethod = result.authenticationMethod == null ? null :
                                        AuthenticationMethod.fromValue(result.authenticationMethod);
        }

        /**
         * Static getters through which the private AuthenticationResult constructor reads the
         * builder's fields.
         */
        static boolean getConsentGiven(final Builder builder) {
            return builder.consentGiven;
        }

        static AuthenticationMethod getAuthenticationMethod(final Builder builder) {
            return builder.authenticationMethod;
        }

        static boolean getSetupBiometricAuthenticationRequired(final Builder builder) {
            return builder.setupBiometricAuthenticationRequired;
        }

        @NonNull
        public AuthenticationResult build() {
            return new AuthenticationResult(this);
        }

        @NonNull
        public Builder setConsentGiven(boolean consentGiven) {
            this.consentGiven = consentGiven;
            return this;
        }

        @NonNull
        public Builder setSetupBiometricAuthenticationRequired(boolean setupBiometricAuthenticationRequired) {
            this.setupBiometricAuthenticationRequired = setupBiometricAuthenticationRequired;
            return this;
        }
    }
}
