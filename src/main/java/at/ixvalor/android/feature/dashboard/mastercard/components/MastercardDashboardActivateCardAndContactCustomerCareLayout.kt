/*
 * Provides a frame layout that inflates a dashboard action card with a button view, plus a static
 * helper that opens a customer-care email about card activation. The helper builds a
 * country-specific recipient address and formats the customer id with the device's first locale.
 * It then puts that id into the issue string and hands the address, issue and body template to
 * IntentHelper.sendEmail.
 */
package at.ixvalor.android.feature.dashboard.mastercard.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.os.ConfigurationCompat
import at.ixvalor.android.core.common.util.IntentHelper
import app.dashboard.binding.DashboardButtonBinding
import app.binding2.DashboardActionCardBinding
import app.resources2.ResourceIds

class MastercardDashboardActivateCardAndContactCustomerCareLayout(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs) {
    val binding: DashboardActionCardBinding =
        DashboardActionCardBinding.inflate(LayoutInflater.from(context), this, true)
    val subBinding: DashboardButtonBinding =
        DashboardButtonBinding.inflate(LayoutInflater.from(context), binding.actionCard.binding.container)

    companion object {
        @JvmStatic
        fun contactCustomerCare(
            context: Context,
            customerId: Long,
            countryCode: String?
        ) {
            val toAddress = String.format("info.%1\$s@mail.example", countryCode)
            // Customer id is formatted with the device's primary locale
            val locale =
                ConfigurationCompat.getLocales(context.resources.configuration)[0]
            val issue =
                context.getString(
                    ResourceIds.activateCardContactCustomerCareIssue,
                    String.format(locale, "%d", customerId)
                )
            val template: String = context.getString(ResourceIds.activateCardContactCustomerCareTemplate)
            IntentHelper.sendEmail(context, toAddress, issue, template)
        }
    }
}
