/*
 * Declares the authentication state kept on the device: the authentication and biometrics
 * switches, an authentication identifier, the refresh and access tokens and the customer id, each
 * with a getter and a setter or save method, plus clear.
 */
package auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.ixvalor.android.core.common.SessionInfo;

/**
 * Authentication settings and tokens kept on the device (AuthenticationStorageImpl).
 */
public interface AuthenticationStorage {

    boolean isAuthenticationEnabled();

    void setAuthenticationEnabled(boolean isEnabled);

    boolean isBiometricsEnabled();

    void setBiometricsEnabled(boolean isEnabled);

    @Nullable
    String getAuthenticationIdentifier();

    void setAuthenticationIdentifier(@NonNull String authenticationIdentifier);

    @Nullable
    String getRefreshToken();

    void setRefreshToken(@NonNull String refreshToken);

    @Nullable
    String getToken();

    void saveToken(@NonNull String refreshToken);

    /**
     * Never null by its annotation, unlike the string getters.
     */
    @NonNull
    SessionInfo.CustomerId getCustomerId();

    void setCustomerId(@NonNull Long customerId);

    void clear();
}
