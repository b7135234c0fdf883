package customerinfo

import at.ixvalor.android.core.common.login.CustomerInfo

/**
 * Merges what is stored on the device into the customer info of a login: a user this device has
 * not stored yet (no user name, no country code) logs in here for the first time.
 */
object StoredDataMerger {
    fun merge(customerInfo: CustomerInfo, isNewUser: Boolean): CustomerInfo =
        if (isNewUser && !customerInfo.isFirstLogin) customerInfo.copy(isFirstLogin = true) else customerInfo
}
