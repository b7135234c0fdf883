/*
 * Shows a dashboard promotion card whose view model is created with a promotion type parsed from
 * the fragment's tag, so a missing or unknown tag fails on first view model access. Card clicks go
 * to the view model and navigator, and view state is bound to the card only while the view is
 * started.
 */
package at.ixvalor.android.feature.dashboard.promotion

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.feature.dashboard.DashboardCallbacks
import at.ixvalor.android.feature.dashboard.StringResourceIds
import app.dashboard.binding.DashboardCardBinding
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class PromotionFragment : BasePromotionFragment(StringResourceIds.promotionLayoutId) {

    private val binding by FragmentViewBindingDelegate(DashboardCardBinding::class.java, this)

    // The promotion type is taken from the fragment's tag.
    private val viewModel by viewModels<PromotionViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<PromotionViewModel.PromotionViewModelFactory> { factory ->
                factory.create(PromotionAttributes.Type.valueOf(tag!!))
            }
        }
    )

    /**
     * Used only by the promo click; as lateinit it must be injected before onViewCreated, or the
     * click throws.
     */
    @Inject
    lateinit var navigator: DashboardCallbacks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The promo click records the click in the view model before the navigator opens the URI
        // the card passes.
        binding.setClickListeners(viewModel::onClose) {
            viewModel.onPromoClicked()
            navigator.onUri(it)
        }

        val viewStateFlow = viewModel.viewStateFlow
        val promotionBinding = binding
        val lifecycleOwner = viewLifecycleOwner
        // Tied to the view lifecycle, so collection ends when the view is destroyed.
        lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Collection stops below STARTED and restarts the flow on each return to STARTED, so
            // the card is not updated while stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewStateFlow.collect {
                    promotionBinding.bindViewState(it)
                }
            }
        }
    }
}
