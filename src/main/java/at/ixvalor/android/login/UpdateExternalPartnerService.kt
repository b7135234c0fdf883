/*
 * Sets the customer's marketing contact key as the profile ID in the Marketing Cloud SDK, through
 * its requestSdk callback.
 */
package at.ixvalor.android.login

import at.ixvalor.android.core.common.login.CustomerInfo
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

internal class UpdateExternalPartnerService {
    fun updateProfile(customerInfo: CustomerInfo) {
        SFMCSdk.requestSdk { sdk ->
            sdk.identity.setProfileId(customerInfo.salesforceMarketingCloudContactKey)
        }
    }
}
