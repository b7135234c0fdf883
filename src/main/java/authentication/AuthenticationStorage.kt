package authentication

/**
 * Authentication state that the trusted-device setup reads and writes: this device's public id (stored at login) and
 * whether a trusted-device setup is running.
 */
interface AuthenticationStorage {
    var isTrustedDeviceSetupInProgress: Boolean

    fun getDevicePublicId(): String?
}
