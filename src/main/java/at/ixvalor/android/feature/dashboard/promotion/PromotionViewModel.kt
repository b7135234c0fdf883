/*
 * Holds the view state of one promotion card, whose assisted type selects its service and tracker
 * from injected maps. The state is built from the service's attributes: the feature-flag client
 * decides whether the promotion is enabled and, only then, supplies the variables to show. Closing
 * marks the service closed, reports the close and hides the card.
 */
package at.ixvalor.android.feature.dashboard.promotion

import androidx.lifecycle.ViewModel
import at.ixvalor.android.feature.dashboard.promotion.PromotionFeatureFlag.PromotionFeatureVariables
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import featureflags.FeatureFlagClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

internal class PromotionViewModel @AssistedInject constructor(
    services: Map<PromotionAttributes.Type, @JvmSuppressWildcards PromotionService>,
    trackers: Map<PromotionAttributes.Type, @JvmSuppressWildcards PromotionTracker>,
    private val featureFlagr: FeatureFlagClient,
    @Assisted private val type: PromotionAttributes.Type
) : ViewModel() {
    /**
     * Throws if no service or tracker is bound for this type.
     */
    private val service = services[type]!!
    private val tracker = trackers[type]!!

    private val mutableViewState = MutableStateFlow(createViewState())

    val viewStateFlow: Flow<ViewState> = mutableViewState
        // Every new collector first refreshes the held state; repeated equal states are skipped
        .onStart { mutableViewState.value = createViewState() }
        .distinctUntilChanged()

    private fun createViewState(): ViewState {
        val attributes = service.getAttributes()
        val featureFlag = attributes.toFeatureFlag()
        
        // When the flag is off the variables stay null, which makes the state hidden.
        val featureFlagVariables = if (featureFlagr.isFeatureEnabled(featureFlag)) {
            featureFlagr.getFeatureVariable(featureFlag)
        } else {
            null
        }
        return ViewState(variables = featureFlagVariables)
    }

    fun onClose() {
        // Marked closed before tracking, so the tracked attributes already report closedCard =
        // true.
        service.markClosed()
        tracker.trackClose()
        // Hides the card for current collectors right away, instead of waiting for a new collector
        // to rebuild the state.
        mutableViewState.update { it.withVariables(null) }
    }

    fun onPromoClicked() {
        tracker.trackClick()
    }

    data class ViewState(
        private val variables: PromotionFeatureVariables? = null
    ) {
        val isHidden: Boolean
            get() = variables == null

        fun getVariables() = variables

        fun withVariables(feature: PromotionFeatureVariables?) = ViewState(feature)
    }

    @AssistedFactory
    interface PromotionViewModelFactory {
        fun create(type: PromotionAttributes.Type): PromotionViewModel
    }
}
