package at.ixvalor.android.iban

import android.content.Context
import androidx.work.WorkManager
import at.ixvalor.android.core.common.session.Customer
import at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes
import at.ixvalor.android.feature.dashboard.promotion.PromotionService
import at.ixvalor.android.feature.iban.CustomerCallback
import at.ixvalor.android.modirum.setup.enqueueSetupWork

class IbanCustomerSessionHandler(
    private val promotionServices: Map<PromotionAttributes.Type, PromotionService>,
    private val context: Context,
) : CustomerCallback {
    /**
     * Every registered promotion is marked IBAN-account-not-eligible; an empty map skips this. Setup work for the
     * new customer is then queued through WorkManager, which runs it in the background.
     */
    override fun onCustomerChanged(customer: Customer) {
        promotionServices.forEach { it.value.ibanAccountNotEligible() }
        val workManager = WorkManager.getInstance(context)
        workManager.enqueueSetupWork(customer)
    }
}
