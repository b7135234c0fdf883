/*
 * Provides a frame layout that inflates a paired dashboard action card, plus a static helper that
 * opens a customer-care email. Unlike the activation variant, the customer id goes straight to
 * getString as a format argument. Its rendering therefore depends on the resource's own format
 * specifier.
 */
package at.ixvalor.android.feature.dashboard.mastercard.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import at.ixvalor.android.core.common.util.IntentHelper
import app.binding2.DashboardActionCardPairBinding
import app.resources2.ResourceIds

class MastercardDashboardContactCustomerCareLayout(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs) {
    val binding: DashboardActionCardPairBinding =
        DashboardActionCardPairBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        @JvmStatic
        fun contactCustomerCare(
            context: Context,
            customerId: Long,
            countryCode: String?
        ) {
            val toAddress = String.format("info.%1\$s@mail.example", countryCode)
            val issue = context.getString(ResourceIds.contactCustomerCareIssue, customerId)
            val template = context.getString(ResourceIds.contactCustomerCareTemplate)
            IntentHelper.sendEmail(context, toAddress, issue, template)
        }
    }
}
