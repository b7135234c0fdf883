/*
 * Performs biometric sign-in by posting the request's refresh token and an authContextId header to
 * the token endpoint, then mapping the response into an AuthResult. The customer number is parsed
 * out of the returned access token by CustomerNumberExtractor. The refresh token in the result is
 * the one sent in the request, because the response carries only an access token.
 */
package at.ixvalor.android.authentication.biometrics;

import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.shared.CustomerNumberExtractor;

import rx.Observable;

public class BiometricAuthServiceImpl implements BiometricAuthService {

    private final RefreshTokenRetrofitService service;
    private final CustomerNumberExtractor customerNumberExtractor;

    BiometricAuthServiceImpl(RefreshTokenRetrofitService service, CustomerNumberExtractor customerNumberExtractor) {
        this.service = service;
        this.customerNumberExtractor = customerNumberExtractor;
    }

    private BiometricAuthService.AuthResult buildAuthResult(BiometricAuthService.AuthRequest request, RefreshTokenRetrofitService.Response response) {
        final long customerNumber = customerNumberExtractor.getCustomerNumber(response.access_token);
        return new BiometricAuthService.AuthResult(response.access_token, request.refreshToken, customerNumber);
    }

    private BiometricAuthService.AuthResult onAuthenticated(BiometricAuthService.AuthRequest request, RefreshTokenRetrofitService.Response response) {
        return buildAuthResult(request, response);
    }

    @NonNull
    @Override
    public Observable<AuthResult> authenticate(@NonNull AuthRequest request) {
        // getOrDefault yields null when headers has no authContextId entry, so the service is
        // called with a null header value.
        final String authContextId = request.headers.getOrDefault("authContextId", null);
        return service.authenticate(request.refreshToken, authContextId)
                .map(response -> onAuthenticated(request, response));
    }
}
