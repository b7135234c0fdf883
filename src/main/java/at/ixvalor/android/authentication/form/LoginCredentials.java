/*
 * Immutable login data made of a username, a password and a map of extra fields, obtainable only
 * through Builder.of(...).build(). The builder checks username and password up front, so every
 * LoginCredentials that exists has both non-empty. The extra-fields map is passed through
 * unchecked.
 */
package at.ixvalor.android.authentication.form;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.common.util.EmailValidator;

import java.util.Map;

public final class LoginCredentials {
    public final String username;
    public final String password;
    public final Map<String, String> extraFields;

    private LoginCredentials(Builder builder) {
        username = builder.username;
        password = builder.password;
        // Keeps the same map reference the builder received, so later changes to that map also
        // show here.
        extraFields = builder.extraFields;
    }

    public static final class Builder {
        private final String username;
        private final String password;
        private final Map<String, String> extraFields;

        /**
         * Throws IllegalArgumentException when username or password is null or empty according to
         * EmailValidator.isNullOrEmpty, with username checked first; extraFields is not checked at
         * all.
         */
        private Builder(@NonNull String username,
                        @NonNull String password,
                        @NonNull Map<String, String> extraFields) {
            if (EmailValidator.isNullOrEmpty(username)) {
                throw new IllegalArgumentException("Username must not be empty.");
            }
            if (EmailValidator.isNullOrEmpty(password)) {
                throw new IllegalArgumentException("Password must not be empty.");
            }
            this.username = username;
            this.password = password;
            this.extraFields = extraFields;
        }

        @NonNull
        public static Builder of(@NonNull String username,
                                 @NonNull String password,
                                 @NonNull Map<String, String> extraFields) {
            return new Builder(username, password, extraFields);
        }

        @NonNull
        public LoginCredentials build() {
            return new LoginCredentials(this);
        }
    }
}
