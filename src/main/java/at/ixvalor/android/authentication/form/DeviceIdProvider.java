/*
 * Supplies an identifier string. It is the stored username if one exists, otherwise the session's
 * user name.
 */
package at.ixvalor.android.authentication.form;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.common.SessionInfo;
import at.ixvalor.android.core.common.util.EmailValidator;

import storage.AuthenticationStorage;

public class DeviceIdProvider {

    private final SessionInfo deviceIdSource;
    private final AuthenticationStorage settings;

    public DeviceIdProvider(
            @NonNull
                    SessionInfo deviceIdSource,
            @NonNull
                    AuthenticationStorage settings) {
        this.deviceIdSource = deviceIdSource;
        this.settings = settings;
    }

    /**
     * The stored username takes priority whenever it is non-null and non-empty, even if the
     * session holds a different name.
     */
    @NonNull
    public String getDeviceId() {
        String username = this.settings.getUsername();
        if (!EmailValidator.isNullOrEmpty(username)) {
            return username;
        }

        // fall back to the session's user name; an empty one yields ""
        SessionInfo.UserName userName = this.deviceIdSource.getUserName();
        return userName == SessionInfo.UserName.EMPTY ? "" : userName.value;
    }
}
