/*
 * Pairs a card id with a Google Pay provisioning status as one value, compared by both fields.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards

import at.ixvalor.android.feature.googlepay.service.GooglePayProvisioningService

internal data class GooglePayProvisioningTag(
    val cardId: String,
    val flow: GooglePayProvisioningService.GooglePayProvisioningStatus,
)
