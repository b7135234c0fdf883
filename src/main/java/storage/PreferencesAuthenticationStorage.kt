/*
 * Stores sign-in data in a KeyValueStore, one string key per value, and serves three
 * AuthenticationStorage interfaces from the same keys, so a value written through one interface is
 * read back through the others. Missing values come back as null or false, and the customer number
 * comes back as CustomerId.UNSET when its key is absent. Each access goes straight to the store;
 * this object caches nothing.
 */
package storage

import at.ixvalor.android.core.common.KeyValueStore
import at.ixvalor.android.core.common.SessionInfo

/**
 * [AuthenticationStorage] kept in the app's preferences: one key per stored value, all removed by [clear]. The device id,
 * customer number, refresh token and biometric flag keys are the ones DevicePublicIdStore, PreferenceSessionInfo and
 * AuthenticationStorageImpl read.
 */
class PreferencesAuthenticationStorage(private val store: KeyValueStore) : AuthenticationStorage, app.storage.AuthenticationStorage,
    authentication.AuthenticationStorage {

    override fun getUsername(): String? = store.getString(KEY_USERNAME, null)

    override fun storeUsername(username: String) = store.putString(KEY_USERNAME, username)

    override fun getDevicePublicId(): String? = store.getString(KEY_DEVICE_PUBLIC_ID, null)

    override fun storeDevicePublicId(devicePublicId: String) = store.putString(KEY_DEVICE_PUBLIC_ID, devicePublicId)

    /**
     * contains is checked first, so an absent number gives UNSET; the -1 passed to getLong is only
     * a fallback and is never returned for a stored key.
     */
    override val storedCustomerNumber: SessionInfo.CustomerId
        get() = if (store.contains(KEY_CUSTOMER_NUMBER)) SessionInfo.CustomerId(store.getLong(KEY_CUSTOMER_NUMBER, -1))
        else SessionInfo.CustomerId.UNSET

    override fun storeCustomerNumber(customerNumber: Long) = store.putLong(KEY_CUSTOMER_NUMBER, customerNumber)

    /**
     * An empty stored token counts as none: hasRefreshToken is false for both null and an empty
     * string.
     */
    override val hasRefreshToken: Boolean
        get() = !getUserKey().isNullOrEmpty()

    override fun storeRefreshToken(encryptedRefreshToken: String) = store.putString(KEY_REFRESH_TOKEN, encryptedRefreshToken)

    /**
     * Returns exactly the string storeRefreshToken wrote under KEY_REFRESH_TOKEN.
     */
    override fun getUserKey(): String? = store.getString(KEY_REFRESH_TOKEN, null)

    // Biometric activation (CipherAuthenticator) keeps the encrypted refresh token and the flag under the same keys.
    override fun saveEncryptedToken(encryptedToken: String) = storeRefreshToken(encryptedToken)

    override fun setEncryptedTokenStored(stored: Boolean) = setBiometricEnabled(stored)

    override fun isBiometricEnabled(): Boolean = store.getBoolean(KEY_BIOMETRIC_ENABLED, false)

    override fun setBiometricEnabled(enabled: Boolean) {
        store.putBoolean(KEY_BIOMETRIC_ENABLED, enabled)
    }

    /**
     * Read and written through the store on each access; clear removes the key, after which the
     * getter returns false.
     */
    override var isTrustedDeviceSetupInProgress: Boolean
        get() = store.getBoolean(KEY_TRUSTED_DEVICE_SETUP_IN_PROGRESS, false)
        set(value) {
            store.putBoolean(KEY_TRUSTED_DEVICE_SETUP_IN_PROGRESS, value)
        }

    /**
     * Only read here: no method of this class writes this key, but clear removes it, which turns
     * isLocked back to false.
     */
    override val isLocked: Boolean
        get() = store.getBoolean(KEY_BIOMETRIC_LOCKED, false)

    override fun clear() {
        // The list must name every key in the companion; a key left out keeps its value after
        // clear.
        listOf(KEY_USERNAME, KEY_DEVICE_PUBLIC_ID, KEY_CUSTOMER_NUMBER, KEY_REFRESH_TOKEN, KEY_BIOMETRIC_ENABLED, KEY_BIOMETRIC_LOCKED,
            KEY_TRUSTED_DEVICE_SETUP_IN_PROGRESS)
            .forEach(store::remove)
    }

    /**
     * Stored data is found by these key strings; changing one leaves values written under the old
     * string unreachable.
     */
    private companion object {
        const val KEY_USERNAME = "auth_username"
        const val KEY_DEVICE_PUBLIC_ID = "key_device_public_id"
        const val KEY_CUSTOMER_NUMBER = "key_customer_id"
        const val KEY_REFRESH_TOKEN = "key_refresh_token"
        const val KEY_BIOMETRIC_ENABLED = "key_biometrics_enabled"
        const val KEY_BIOMETRIC_LOCKED = "auth_biometric_locked"
        const val KEY_TRUSTED_DEVICE_SETUP_IN_PROGRESS = "key_trusted_device_setup_in_progress"
    }
}
