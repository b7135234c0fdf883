package storage

import at.ixvalor.android.core.common.SessionInfo

/**
 * What the sign-in flows keep between logins: user name, device public id, customer number and the
 * refresh token encrypted for biometric login (stored together with its IV, see app.crypto.CipherKeys).
 */
interface AuthenticationStorage {
    fun getUsername(): String?
    fun storeUsername(username: String)
    fun getDevicePublicId(): String?
    fun storeDevicePublicId(devicePublicId: String)

    val storedCustomerNumber: SessionInfo.CustomerId
    fun storeCustomerNumber(customerNumber: Long)

    /** True while an encrypted refresh token for biometric login is stored. */
    val hasRefreshToken: Boolean
    fun storeRefreshToken(encryptedRefreshToken: String)

    /** The stored encrypted refresh token; its leading IV is the key for the decrypt cipher. */
    fun getUserKey(): String?

    fun isBiometricEnabled(): Boolean
    fun setBiometricEnabled(enabled: Boolean)

    /** True when biometric login is locked out for this device, so no activation is offered. */
    val isLocked: Boolean

    fun clear()
}
