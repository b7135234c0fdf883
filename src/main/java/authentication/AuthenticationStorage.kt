package authentication

/**
 * Authentication state that the trusted-device setup reads and writes: the session's access token and
 * whether a trusted-device setup is running.
 */
interface AuthenticationStorage {
    var isTrustedDeviceSetupInProgress: Boolean

    val accessToken: String?
}
