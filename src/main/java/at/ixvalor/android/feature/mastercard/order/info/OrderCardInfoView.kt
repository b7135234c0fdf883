/*
 * Binds the order-card info screen: bindView shows the blocking loading overlay and wires the
 * title and order button to callbacks, then render keeps the overlay up until the state is Default
 * and fills the subtitle with the formatted annual fee.
 */
package at.ixvalor.android.feature.mastercard.order.info

import androidx.core.view.isVisible
import app.resources2.ResourceIds
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.format.formatTextResource
import at.ixvalor.android.feature.mastercard.databinding.FragmentMasterCardOrderCardInfoBinding

fun FragmentMasterCardOrderCardInfoBinding.bindView(
  onFeesClicked: () -> Unit,
  onOrderButtonClicked: () -> Unit
) = with(this) {
  viewLoadingBlocking.show()

  titleText.setOnClickListener { onFeesClicked() }
  btnStartOrderProcess.setDebouncedClickListener { onOrderButtonClicked() }
}

fun FragmentMasterCardOrderCardInfoBinding.render(state: OrderCardInfoViewModel.UiState) = with(this) {
  // Any state other than Default, including Error, keeps the overlay visible.
  viewLoadingBlocking.isVisible = state !is OrderCardInfoViewModel.UiState.Default
  if (state is OrderCardInfoViewModel.UiState.Default) {
    subtitleText.text = root.context.getString(
      ResourceIds.annualFeeText,
      state.data?.annualFee?.formatTextResource(root.context),
    )
  }
}
