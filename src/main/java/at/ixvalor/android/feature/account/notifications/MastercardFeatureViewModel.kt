/*
 * Publishes, as a view state flow, whether featureDecisions enables the Mastercard feature,
 * checked once when the view model is built.
 */
package at.ixvalor.android.feature.account.notifications

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class MastercardFeatureViewModel(
    featureDecisions: MastercardFeature
) : ViewModel() {
    data class ViewState(
        val hasMastercard: Boolean? = null
    )

    private val state = MutableStateFlow(ViewState())
    val stateFlow: Flow<ViewState> = state

    init {
        // The value is not checked again later, so collectors always see the value from creation
        // time.
        state.update { it.copy(hasMastercard = featureDecisions.isEnabled()) }
    }
}
