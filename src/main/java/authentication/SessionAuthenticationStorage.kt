package authentication

import at.ixvalor.android.core.common.KeyValueStore
import auth.AccessToken
import auth.SessionStateHolder

/**
 * The access token of the running session (null while there is none) and the trusted-device setup flag, kept in
 * the preferences.
 */
class SessionAuthenticationStorage(
    private val session: SessionStateHolder,
    private val preferences: KeyValueStore,
) : AuthenticationStorage {
    override var isTrustedDeviceSetupInProgress: Boolean
        get() = preferences.getBoolean(KEY_TRUSTED_DEVICE_SETUP_IN_PROGRESS, false)
        set(value) {
            preferences.putBoolean(KEY_TRUSTED_DEVICE_SETUP_IN_PROGRESS, value)
        }

    override val accessToken: String?
        get() = session.state.takeIf { it != AccessToken.EMPTY }?.value

    private companion object {
        const val KEY_TRUSTED_DEVICE_SETUP_IN_PROGRESS = "key_trusted_device_setup_in_progress"
    }
}
