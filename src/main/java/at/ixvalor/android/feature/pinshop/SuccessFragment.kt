/*
 * Shows the success screen of a pin shop order: top-up taps go to SuccessViewModel, its state
 * stream is drawn into the binding, and its one-off events become alerts. Both streams are
 * collected only while the view lifecycle is at least STARTED.
 */
package at.ixvalor.android.feature.pinshop

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import viewbinding.pinshop.ResultBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

class SuccessFragment : PinShopNavigationBaseFragment(R.layout.fragment_success) {

    @Inject lateinit var navigator: PinShopCallbacks
    @Inject lateinit var bottomSheetAlerter: BottomSheetAlerter

    private val binding: ResultBinding by FragmentViewBindingDelegate(ResultBinding::class.java, this)

    private val viewModel: SuccessViewModel by viewModels()

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click is wired before the collectors start, so a tap is forwarded to onTopUp as soon
        // as the view exists.
        binding.bindTopUpClick(viewModel::onTopUp)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and resumes on return, so
            // the binding is never updated while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state -> binding.bindViewState(state) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Events use their own coroutine so a slow alert never blocks state rendering;
                // handleSuccessEvent picks which alert callback to call.
                viewModel.eventFlow.collect { event ->
                    binding.handleSuccessEvent(
                        event,
                        this@SuccessFragment::showAlert,
                        this@SuccessFragment::showAlertWithUpgrade,
                    )
                }
            }
        }
    }

    @Keep
    @Serializable
    @Parcelize
    data class Args(
        val orderId: String,
        val autoTopUp: Boolean,
    ) : Parcelable
}
