/*
 * Single-method listener that receives the Customer passed on a change.
 */
package at.ixvalor.android.feature.iban

import at.ixvalor.android.core.common.session.Customer

internal interface CustomerCallback {
    fun onCustomerChanged(customer: Customer)
}
