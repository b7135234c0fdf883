/*
 * Defines a biometric sign-in call that trades a refresh token plus headers for an access token, a
 * refresh token and a customer number, delivered as an RxJava Observable.
 */
package at.ixvalor.android.authentication.biometrics;

import androidx.annotation.NonNull;

import java.util.Map;

import rx.Observable;

public interface BiometricAuthService {

    @NonNull
    Observable<AuthResult> authenticate(@NonNull AuthRequest request);

    /**
     * BiometricAuthServiceImpl reads only an authContextId entry from headers.
     */
    class AuthRequest {

        public final String refreshToken;
        public final Map<String, String> headers;

        public AuthRequest(@NonNull String refreshToken,
                           @NonNull Map<String, String> headers) {
            this.refreshToken = refreshToken;
            this.headers = headers;
        }
    }

    /**
     * In BiometricAuthServiceImpl, refreshToken echoes the request and customerNumber is taken
     * from the access token.
     */
    class AuthResult {

        public final String accessToken;
        public final String refreshToken;
        public final long customerNumber;

        public AuthResult(@NonNull String accessToken, @NonNull String refreshToken, long customerNumber) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.customerNumber = customerNumber;
        }
    }
}
