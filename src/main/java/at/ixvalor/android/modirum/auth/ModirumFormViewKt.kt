package at.ixvalor.android.modirum.auth

import androidx.core.view.isVisible
import app.resources2.ResourceIds
import app.ui.binding.ScrollCardsBinding
import at.ixvalor.android.ViewIds
import at.ixvalor.android.core.common.extensions.navigateToId
import at.ixvalor.android.core.common.extensions.setButtonProgress
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.core.ui.status.PscStatusFragment.Args
import at.ixvalor.android.core.ui.status.PscStatusFragmentArgs
import at.ixvalor.android.core.ui.status.StatusView

/**
 * Both buttons stay disabled while busy, so only one decision can be in flight.
 */
internal fun ScrollCardsBinding.bindButtons(state: AuthEffect) {
    btnApprove.isEnabled = !state.isBusy
    btnReject.isEnabled = !state.isBusy
    btnApprove.setButtonProgress(state.approveLoading)
    btnReject.setButtonProgress(state.rejectLoading)

    // These checks are not exclusive: if several flags are set, each navigates in turn, in this
    // order.
    if (state.success) {
        root.navigateToId(
            ViewIds.successStatus,
            PscStatusFragmentArgs.Builder(
                Args(
                    statusType = StatusView.StatusType.SUCCESS,
                    titleResId = ResourceIds.successHeader,
                    subtitleResId = ResourceIds.successMessage,
                    buttonTextResId = ResourceIds.successButton,
                    closeBehaviour = Args.CloseBehavior.FINISH_ACTIVITY
                )
            ).build().toBundle()
        )
    }
    if (state.failure) {
        root.navigateToId(
            ViewIds.errorStatus,
            PscStatusFragmentArgs.Builder(
                Args(
                    statusType = StatusView.StatusType.ERROR,
                    titleResId = ResourceIds.errorHeader,
                    subtitleResId = ResourceIds.errorMessage,
                    buttonTextResId = ResourceIds.errorButton,
                    closeBehaviour = Args.CloseBehavior.FINISH_ACTIVITY
                )
            ).build().toBundle()
        )
    }
    // The message text is passed directly as the subtitle instead of a resource id.
    if (state.errorMessage != null) {
        root.navigateToId(
            ViewIds.messageErrorStatus,
            PscStatusFragmentArgs.Builder(
                Args(
                    statusType = StatusView.StatusType.ERROR,
                    titleResId = ResourceIds.genericErrorHeader,
                    subtitle = state.errorMessage,
                    buttonTextResId = ResourceIds.genericErrorButton,
                    closeBehaviour = Args.CloseBehavior.FINISH_ACTIVITY
                )
            ).build().toBundle()
        )
    }
}

internal fun ScrollCardsBinding.bindContent(state: FormState) {
    pbLoading.isVisible = state.loading

    val details = state.details
    if (details == null) {
        groupTransactionDetails.isVisible = false
    } else {
        groupTransactionDetails.isVisible = true
        // Cards are filled out of visual order: third holds the merchant, first the amount, second
        // the date.
        thirdCardContent.binding.tvSubtitle.setTextViewText(details.merchant)
        // The amount row is hidden when the amount could not be parsed, though the null amount is
        // still bound.
        groupAmount.isVisible = details.hasAmount
        firstCardContent.binding.tvSubtitle.setTextViewText(details.amount)
        secondCardContent.binding.tvSubtitle.setTextViewText(details.date)
    }

    // Any error shows the generic message, whatever it contains, and navigates on every bind while
    // it stays set.
    if (state.error !=null) {
        root.navigateToId(
            ViewIds.messageErrorStatus,
            PscStatusFragmentArgs.Builder(
                Args(
                    statusType = StatusView.StatusType.ERROR,
                    titleResId = ResourceIds.genericErrorHeader,
                    subtitleResId = ResourceIds.genericErrorMessage,
                    buttonTextResId = ResourceIds.genericErrorButton,
                    closeBehaviour = Args.CloseBehavior.FINISH_ACTIVITY
                )
            ).build().toBundle()
        )
    }
}

internal fun ScrollCardsBinding.setButtonListeners(
    onApprove: () -> Unit,
    onReject: () -> Unit
) {
    // Debounced so that rapid repeated taps don't send the decision more than once.
    btnApprove.setDebouncedClickListener { onApprove() }
    btnReject.setDebouncedClickListener { onReject() }
}
