/*
 * Turns the login data into the session's Customer, which login then stores.
 */
package at.ixvalor.android.core.common.session

import at.ixvalor.android.core.common.login.CustomerInfo

/**
 * Copies each field as is, except that a null experimentAttributes becomes an empty map, so
 * Customer always gets a non-null map.
 */
internal fun CustomerInfo.toCustomer() = Customer(
    userName = userName,
    customerId = customerId,
    experimentAttributes = experimentAttributes ?: emptyMap(),
    countryCode = countryCode,
    firstName = firstName,
    lastName = lastName,
    email = email,
    lastLoginTimeStamp = lastLoginTimeStamp,
    mobilePhoneNumber = mobilePhoneNumber,
    kycLevel = kycLevel,
    lockReason = lockReason,
    isBankAccountActivated = isBankAccountActivated,
    isMastercardAccountHolder = isMastercardAccountHolder,
    isAccountAndCardProductEligible = isAccountAndCardProductEligible,
    status = status
)
