/*
 * Callback that hands the tapped row's SepaRecipient back from the recipient adapter.
 */
package at.ixvalor.android.feature.iban.moneytransfer.start

import at.ixvalor.android.feature.iban.moneytransfer.model.SepaRecipient

interface RecipientSelectedListener {
    fun onRecipientSelected(recipient: SepaRecipient)
}
