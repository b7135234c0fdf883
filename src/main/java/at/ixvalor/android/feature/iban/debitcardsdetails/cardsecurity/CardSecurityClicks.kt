/*
 * Wires the card security screen's toolbar insets and two debounced card frame taps to
 * caller-supplied callbacks: the first frame triggers view PIN, the second change PIN.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cardsecurity

import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.util.applyPaddingInsets
import app.iban.binding.IbanCardsBinding

internal fun IbanCardsBinding.bindCardClicks(
  onViewPinClicked: () -> Unit,
  onChangePinClicked: () -> Unit
) {
  toolbar.applyPaddingInsets(false, true, false, false)
  firstCardFrame.setDebouncedClickListener { onViewPinClicked() }
  secondCardFrame.setDebouncedClickListener { onChangePinClicked() }
}
