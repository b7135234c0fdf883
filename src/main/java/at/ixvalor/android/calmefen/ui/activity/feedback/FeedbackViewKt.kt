/*
 * Wires the top-up feedback screen's binding to caller-supplied callbacks and redraws that screen
 * from a view state. bindActions attaches a click handler to each button and radio choice, and
 * each handler turns its click into one callback call. render sets every property it touches on
 * each call, so it can be called again for each new ViewState. The two functions share nothing but
 * the binding.
 */
package at.ixvalor.android.calmefen.ui.activity.feedback

import android.view.View
import androidx.core.view.isVisible
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.setTextViewText
import databinding.FragmentDirectloadTopUpFeedbackBinding
import app.resources2.ResourceIds

/**
 * The submit handler is given the binding itself, so it reads the locale at click time rather than
 * when the handlers are attached.
 */
internal fun FragmentDirectloadTopUpFeedbackBinding.bindActions(
    onSubmitRatingClicked: (String, String) -> Unit,
    onCloseActionClicked: () -> Unit,
    onFeedbackSelected: (StoreFeedbackRating) -> Unit,
) {
    btnSubmit.setDebouncedClickListener { onSubmitClick(this, onSubmitRatingClicked, it) }
    // Skip and close both end in onCloseActionClicked, so the caller cannot tell which one was
    // pressed.
    btnSkip.setDebouncedClickListener { onSkipClick(onCloseActionClicked, it) }
    btnClose.setDebouncedClickListener { onCloseClick(onCloseActionClicked, it) }
    // Each feedback radio button reports one fixed StoreFeedbackRating constant. The chosen rating
    // is kept by the caller, not here.
    rbFeedbackCouldNotBuy.setDebouncedClickListener { onCouldNotBuyClick(onFeedbackSelected, it) }
    rbFeedbackSellerUninformed.setDebouncedClickListener { onSellerUninformedClick(onFeedbackSelected, it) }
    rbFeedbackNoProblems.setDebouncedClickListener { onNoProblemsClick(onFeedbackSelected, it) }
    rbFeedbackStoreNotFound.setDebouncedClickListener { onStoreNotFoundClick(onFeedbackSelected, it) }
    rbFeedbackOther.setDebouncedClickListener { onOtherClick(onFeedbackSelected, it) }
}

private fun onSubmitClick(
    authenticationView: FragmentDirectloadTopUpFeedbackBinding,
    onSubmitRatingClicked: (String, String) -> Unit,
    it: View,
) {
    // Language and country come from the root view's resource configuration. The country is an
    // empty string when the locale has none.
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

/**
 * Submit is enabled only while a rating is chosen and nothing is loading. The choice card and
 * action buttons depend on isComplete, and the close button on its negation, so exactly one of the
 * two is visible.
 */
internal fun FragmentDirectloadTopUpFeedbackBinding.render(viewState: CalmeFenTopUpFeedbackViewModel.ViewState) {
    tvFeedbackSubtitle.setTextViewText(viewState.getPosNameText())
    btnSubmit.isEnabled = viewState.hasSelectedRating() && !viewState.isLoading
    cvFeedbackChoices.isVisible = viewState.isComplete()
    groupFeedbackBtns.isVisible = viewState.isComplete()
    btnClose.isVisible = !viewState.isComplete()
    ivIconSuccess.isVisible = !viewState.hasError()
    ivIconError.isVisible = viewState.hasError()
    // The header and message use the same hasError check as the icons, so the success icon is
    // never shown with the error text.
    if (viewState.hasError()) {
        tvHeader.setTextViewText(TextResource.IdTextResource(ResourceIds.feedbackErrorHeader))
        tvMessage.setTextViewText(viewState.getErrorText())
    } else {
        tvHeader.setTextViewText(TextResource.IdTextResource(ResourceIds.feedbackSuccessHeader))
        tvMessage.setTextViewText(TextResource.IdTextResource(ResourceIds.feedbackSuccessMessage))
    }
}
