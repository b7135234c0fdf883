/*
 * Implements AuthenticationStorage by spreading state over three collaborators. The two boolean
 * flags, the refresh token, the authentication identifier and the customer id are written to the
 * KeyValueStore. The token goes to PushTokenStore, and the customer id is read back from
 * SessionInfo. The flag keys come from string resources through the Context, while the other keys
 * are the fixed constants below.
 */
package at.ixvalor.android.authentication;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.ixvalor.android.StringResources;
import at.ixvalor.android.core.common.KeyValueStore;
import at.ixvalor.android.core.common.SessionInfo;

import auth.AuthenticationStorage;

import app.storage.PushTokenStore;

public class AuthenticationStorageImpl implements AuthenticationStorage {

    /**
     * These fixed keys address values in the key-value store, so renaming one would leave earlier
     * saved values unreachable.
     */
    private static final String KEY_AUTHENTICATION_IDENTIFIER = "key_authentication_identifier";
    private static final String KEY_REFRESH_TOKEN = "key_refresh_token";
    private static final String KEY_CUSTOMER_ID = "key_customer_id";

    @NonNull private final Context context;
    @NonNull private final KeyValueStore preferences;
    @NonNull private final PushTokenStore remoteService;
    @NonNull private final SessionInfo authenticationRepository;

    public AuthenticationStorageImpl(@NonNull Context context,
                                     @NonNull KeyValueStore preferences,
                                     @NonNull PushTokenStore remoteService,
                                     @NonNull SessionInfo authenticationRepository) {
        this.context = context;
        this.preferences = preferences;
        this.remoteService = remoteService;
        this.authenticationRepository = authenticationRepository;
    }

    @Override
    public boolean isAuthenticationEnabled() {
        // A missing flag reads as false, so authentication counts as off until
        // setAuthenticationEnabled stores true.
        return preferences.getBoolean(context.getString(StringResources.key_authentication_enabled), false);
    }

    @Override
    public void setBiometricsEnabled(boolean isEnabled) {
        preferences.putBoolean(context.getString(StringResources.key_biometrics_enabled), isEnabled);
    }

    @Override
    public void setAuthenticationIdentifier(@NonNull String authenticationIdentifier) {
        preferences.putString(KEY_AUTHENTICATION_IDENTIFIER, authenticationIdentifier);
    }

    @Nullable
    @Override
    public String getRefreshToken() {
        // Null is passed as the default for a missing token, matching the Nullable return.
        return preferences.getString(KEY_REFRESH_TOKEN, null);
    }

    @Override
    public void clear() {
        // Only the key-value store is cleared, through clear2; the token in PushTokenStore and the
        // customer id held by SessionInfo are not touched here.
        preferences.clear2();
    }

    @NonNull
    @Override
    public SessionInfo.CustomerId getCustomerId() {
        // The value comes from SessionInfo, not from the KEY_CUSTOMER_ID entry that setCustomerId
        // writes.
        return authenticationRepository.getCustomerId();
    }

    @Nullable
    @Override
    public String getAuthenticationIdentifier() {
        return preferences.getString(KEY_AUTHENTICATION_IDENTIFIER, null);
    }

    @Override
    public void saveToken(@NonNull String refreshToken) {
        // saveToken and getToken use PushTokenStore, separate from the refresh token kept under
        // KEY_REFRESH_TOKEN.
        remoteService.saveToken(refreshToken);
    }

    @Override
    public void setCustomerId(@NonNull Long customerId) {
        preferences.putLong(KEY_CUSTOMER_ID, customerId);
    }

    @Override
    public boolean isBiometricsEnabled() {
        // Shares the resource-derived key with setBiometricsEnabled and defaults to false.
        return preferences.getBoolean(context.getString(StringResources.key_biometrics_enabled), false);
    }

    @Override
    public void setAuthenticationEnabled(boolean isEnabled) {
        preferences.putBoolean(context.getString(StringResources.key_authentication_enabled), isEnabled);
    }

    @Override
    public void setRefreshToken(@NonNull String refreshToken) {
        preferences.putString(KEY_REFRESH_TOKEN, refreshToken);
    }

    @Nullable
    @Override
    public String getToken() {
        return remoteService.getToken();
    }
}
