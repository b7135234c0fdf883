/*
 * Shows IBAN account details, rendering a view model's state and reacting to its one-off events.
 * Two coroutines tied to the view lifecycle collect the state into the binding's bindState and the
 * events into handleEvent. An init error is shown through the alerter before the screen navigates
 * up. The binding is given a copy callback that puts a value on the clipboard and confirms it with
 * a message.
 */
package at.ixvalor.android.feature.iban.accountdetails

import app.text.Alerter
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.getSystemService
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.feature.iban.IbanLayouts
import app.iban.binding.CardLayoutBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resources2.ResourceIds

class IbanAccountDetailsFragment : IbanAccountDetailsFragmentBase(IbanLayouts.fragmentIbanAccountDetails) {

    private val viewModel: IbanAccountDetailsViewModel by viewModels()

    private val binding by FragmentViewBindingDelegate(CardLayoutBinding::class.java, this)

    @Inject
    lateinit var pscAlerter: Alerter

    /**
     * The Boolean result is whatever navigateUp returns; the collector below ignores it.
     */
    private fun handleEvent(event: IbanAccountDetailsViewModel.UiEvent): Boolean = when (event) {
        is IbanAccountDetailsViewModel.UiEvent.InitCallError -> {
            pscAlerter.showError(event.error)
            navigateUp()
        }
    }

    /**
     * Copies value as plain text with an empty clip label; the text of id is inserted into the
     * copiedToClipboard message to name what was copied.
     */
    private fun onShare(value: String, @StringRes id: Int) {
        requireContext().getSystemService<ClipboardManager>()
        val clipboard = requireContext().getSystemService<ClipboardManager>()
        clipboard?.setPrimaryClip(ClipData.newPlainText("", value))
        pscAlerter.showMessage(getString(ResourceIds.copiedToClipboard, getString(id)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collect both flows only while the view is at least STARTED
        val stateFlow = viewModel.state
        val stateOwner = viewLifecycleOwner
        val viewBinding = binding
        // The view lifecycle's scope ends collection when the view is destroyed, so a recreated
        // view gets new collectors instead of writing into an old binding.
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { viewBinding.bindState(it) }
            }
        }
        val eventFlow = viewModel.eventFlow
        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            eventOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collect { handleEvent(it) }
            }
        }
        // onShare is handed over as the callback through which the binding triggers copying.
        binding.init(::onShare)
    }
}
