/*
 * Renders authentication state on the scroll-cards layout and moves to status screens. bindButtons
 * applies an AuthState to the two buttons and navigates to a success, rejection or error screen
 * once a result or error is present. bindContent shows or hides the transaction details from a
 * FormState and navigates away when that state holds an error. setButtonListeners connects approve
 * to the primary button and reject to the secondary one. Every status screen opened here finishes
 * the activity when it is closed.
 */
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

internal fun ScrollCardsBinding.bindButtons(state: AuthState) {
    // Both buttons stay disabled while isLoading is set, so neither action can be started again
    // while a request runs.
    primaryButton.isEnabled = !state.isLoading
    secondaryButton.isEnabled = !state.isLoading
    // Only the button whose own action is pending shows progress.
    primaryButton.setButtonProgress(state.loadingApprove)
    secondaryButton.setButtonProgress(state.loadingReject)

    // The three checks are independent, so if several flags are set, several navigations are
    // issued in this order.
    if (state.successApprove) {
        root.navigateToId(
            ViewIds.successStatus,
            PscStatusFragmentArgs.Builder(
                Args(
                    statusType = StatusView.StatusType.SUCCESS,
                    headerStringRes = ResourceIds.successHeader,
                    messageStringRes = ResourceIds.successMessage,
                    buttonTextResource = ResourceIds.successButton,
                    closeBehavior = Args.CloseBehavior.FINISH_ACTIVITY
                )
            ).build().toBundle()
        )
    }
    // A completed rejection opens the error-style status screen with the rejection texts.
    if (state.successReject) {
        root.navigateToId(
            ViewIds.errorStatus,
            PscStatusFragmentArgs.Builder(
                Args(
                    statusType = StatusView.StatusType.ERROR,
                    headerStringRes = ResourceIds.errorHeader,
                    messageStringRes = ResourceIds.errorMessage,
                    buttonTextResource = ResourceIds.errorButton,
                    closeBehavior = Args.CloseBehavior.FINISH_ACTIVITY
                )
            ).build().toBundle()
        )
    }
    // The error is passed as the message text, whereas bindContent shows the fixed generic
    // message.
    if (state.error != null) {
        root.navigateToId(
            ViewIds.messageErrorStatus,
            PscStatusFragmentArgs.Builder(
                Args(
                    statusType = StatusView.StatusType.ERROR,
                    headerStringRes = ResourceIds.genericErrorHeader,
                    messageTextResource = state.error,
                    buttonTextResource = ResourceIds.genericErrorButton,
                    closeBehavior = Args.CloseBehavior.FINISH_ACTIVITY
                )
            ).build().toBundle()
        )
    }
}

internal fun ScrollCardsBinding.bindContent(state: FormState) {
    progressBar.isVisible = state.loading

    val details = state.details
    // Without a message there is nothing to show, so the whole details group is hidden.
    if (details == null) {
        firstGroup.isVisible = false
    } else {
        firstGroup.isVisible = true
        thirdCardContent.binding.firstText.setTextViewText(details.merchant)
        // When the amount is null its group is hidden, but the text is still set with the null
        // amount.
        secondGroup.isVisible = details.hasAmount
        firstCardContent.binding.firstText.setTextViewText(details.amount)
        secondCardContent.binding.firstText.setTextViewText(details.date)
    }

    // Any error in the form state leads to the generic error screen, even while details are shown.
    if (state.error !=null) {
        root.navigateToId(
            ViewIds.messageErrorStatus,
            PscStatusFragmentArgs.Builder(
                Args(
                    statusType = StatusView.StatusType.ERROR,
                    headerStringRes = ResourceIds.genericErrorHeader,
                    messageStringRes = ResourceIds.genericErrorMessage,
                    buttonTextResource = ResourceIds.genericErrorButton,
                    closeBehavior = Args.CloseBehavior.FINISH_ACTIVITY
                )
            ).build().toBundle()
        )
    }
}

internal fun ScrollCardsBinding.setButtonListeners(
    onApprove: () -> Unit,
    onReject: () -> Unit
) {
    // Approve and reject callbacks run through the debounced click listener.
    primaryButton.setDebouncedClickListener { onApprove() }
    secondaryButton.setDebouncedClickListener { onReject() }
}
