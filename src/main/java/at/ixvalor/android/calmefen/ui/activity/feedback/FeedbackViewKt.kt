package at.ixvalor.android.calmefen.ui.activity.feedback

import android.view.View
import androidx.core.view.isVisible
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.setTextViewText
import databinding.AuthenticationView
import app.resources2.ResourceIds

/**
 * Skip and Close both end in onCloseActionClicked. Each radio option always reports one fixed
 * StoreFeedbackRating, and Submit carries the current locale.
 */
internal fun AuthenticationView.bindActions(
    onSubmitRatingClicked: (String, String) -> Unit,
    onCloseActionClicked: () -> Unit,
    onFeedbackSelected: (StoreFeedbackRating) -> Unit,
) {
    btnSubmit.setDebouncedClickListener { onSubmitClick(this, onSubmitRatingClicked, it) }
    btnSkip.setDebouncedClickListener { onSkipClick(onCloseActionClicked, it) }
    btnClose.setDebouncedClickListener { onCloseClick(onCloseActionClicked, it) }
    rbFeedbackCouldNotBuy.setDebouncedClickListener { onCouldNotBuyClick(onFeedbackSelected, it) }
    rbFeedbackSellerUninformed.setDebouncedClickListener { onSellerUninformedClick(onFeedbackSelected, it) }
    rbFeedbackNoProblems.setDebouncedClickListener { onNoProblemsClick(onFeedbackSelected, it) }
    rbFeedbackStoreNotFound.setDebouncedClickListener { onStoreNotFoundClick(onFeedbackSelected, it) }
    rbFeedbackOther.setDebouncedClickListener { onOtherClick(onFeedbackSelected, it) }
}

private fun onSubmitClick(
    authenticationView: AuthenticationView,
    onSubmitRatingClicked: (String, String) -> Unit,
    it: View,
) {
    // Language and country are read when the button is tapped, so the locale active at that moment
    // is sent. For example, "de" and "AT"; country is empty when the locale has none.
    val language = authenticationView.root.context.resources.configuration.locale.language
    val country = authenticationView.root.context.resources.configuration.locale.country
    onSubmitRatingClicked.invoke(language, country)
}

private fun onSkipClick(onCloseActionClicked: () -> Unit, it: View) {
    onCloseActionClicked.invoke()
}

private fun onCloseClick(onCloseActionClicked: () -> Unit, it: View) {
    onCloseActionClicked.invoke()
}

private fun onCouldNotBuyClick(onFeedbackSelected: (StoreFeedbackRating) -> Unit, it: View) {
    onFeedbackSelected.invoke(StoreFeedbackRating.COULD_NOT_BUY)
}

private fun onSellerUninformedClick(onFeedbackSelected: (StoreFeedbackRating) -> Unit, it: View) {
    onFeedbackSelected.invoke(StoreFeedbackRating.SELLER_UNINFORMED)
}

private fun onNoProblemsClick(onFeedbackSelected: (StoreFeedbackRating) -> Unit, it: View) {
    onFeedbackSelected.invoke(StoreFeedbackRating.NO_PROBLEMS)
}

private fun onStoreNotFoundClick(onFeedbackSelected: (StoreFeedbackRating) -> Unit, it: View) {
    onFeedbackSelected.invoke(StoreFeedbackRating.STORE_NOT_FOUND)
}

private fun onOtherClick(onFeedbackSelected: (StoreFeedbackRating) -> Unit, it: View) {
    onFeedbackSelected.invoke(StoreFeedbackRating.OTHER)
}

internal fun AuthenticationView.render(viewState: CalmeFenTopUpFeedbackViewModel.ViewState) {
    tvFeedbackSubtitle.setTextViewText(viewState.subtitle)
    // Both conditions must hold. Submit stays disabled while a submission is in progress, so it
    // can't be sent twice.
    btnSubmit.isEnabled = viewState.canSubmit && !viewState.isSubmitting
    cvFeedbackChoices.isVisible = viewState.showChoices
    groupFeedbackBtns.isVisible = viewState.showChoices
    // Close is shown exactly when the choice card and its buttons are hidden, so one of the two is
    // always visible.
    btnClose.isVisible = !viewState.showChoices
    ivIconSuccess.isVisible = !viewState.isError
    ivIconError.isVisible = viewState.isError
    // Header and message are always set together, so switching between error and success replaces
    // both. Only the error message comes from the state; the other texts are fixed.
    if (viewState.isError) {
        tvHeader.setTextViewText(TextResource.IdTextResource(ResourceIds.feedbackErrorHeader))
        tvMessage.setTextViewText(viewState.errorMessage)
    } else {
        tvHeader.setTextViewText(TextResource.IdTextResource(ResourceIds.feedbackSuccessHeader))
        tvMessage.setTextViewText(TextResource.IdTextResource(ResourceIds.feedbackSuccessMessage))
    }
}
