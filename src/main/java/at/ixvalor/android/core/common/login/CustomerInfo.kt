package at.ixvalor.android.core.common.login

import androidx.annotation.Keep
import at.ixvalor.android.core.common.model.MobilePhoneNumber
import at.ixvalor.android.core.common.session.Customer
import java.util.Date

/**
 * Customer data.
 *
 * @property userName The username of the customer
 * @property firstName The customer's first name
 * @property lastName The customer's last name
 * @property lastLoginTimeStamp The last time the customer logged in
 * @property customerId The id of the customer
 * @property countryCode The customer's country code
 * @property mobilePhoneNumber The customer's mobile phone number
 * @property config Boolean configuration flags by key
 * @property isFirstLogin Whether this is the first time the customer is logging in
 * @property email The customer's email
 * @property salesforceMarketingCloudContactKey The customer's Salesforce Marketing Cloud contact key
 * @property kycLevel The customer's KYC level
 * @property lockReason The reason why the customer's account is locked (can be null)
 * @property experimentAttributes The customer's experiment attributes
 * @property isBankAccountActivated Whether the customer's Bank Account is activated
 * @property isMastercardAccountHolder Whether the customer is a Mastercard account holder
 * @property isAccountAndCardProductEligible Whether the customer is eligible for account and card products
 * @property status The status of the customer
 */
@Keep
data class CustomerInfo(
    val userName: String,
    val firstName: String,
    val lastName: String,
    val lastLoginTimeStamp: Date,
    val customerId: Long,
    val countryCode: String,
    val mobilePhoneNumber: MobilePhoneNumber,
    val config: Map<String, Boolean>,
    val isFirstLogin: Boolean,
    val email: String?,
    val salesforceMarketingCloudContactKey: String,
    val kycLevel: String,
    val lockReason: Customer.LockReason?,
    val experimentAttributes: Map<String, String>? = mapOf(),
    val isBankAccountActivated: Boolean,
    val isMastercardAccountHolder: Boolean,
    val isAccountAndCardProductEligible: Boolean,
    val status: String,
)
