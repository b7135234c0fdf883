/*
 * Shows a list of delivery options from the view model and lets the user go on or cancel. Once the
 * view exists, it binds the list layout to the view model's events and a callback that calls
 * navigateToNextScreen. It collects view-model state only while the view is started, redrawing the
 * options on each emission.
 */
package at.ixvalor.android.feature.iban.deliveryoptions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.feature.iban.IbanLayouts
import at.ixvalor.android.feature.iban.IbanTracker
import app.iban.binding.IbanListBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChooseDeliveryOptionsFragment : Hilt_ChooseDeliveryOptionsFragment(IbanLayouts.IBAN_LIST) {

    @Inject
    lateinit var tracker: IbanTracker

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes.
     */
    private val viewModel: ChooseDeliveryOptionsViewModel by viewModels()

    private val bindingDelegate = FragmentViewBindingDelegate(IbanListBinding::class.java, this)
    private val binding: IbanListBinding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside apply, this is the Context passed to bind.
        requireContext().apply {
            binding.bind(
                context = this,
                events = viewModel.events,
                next = { navigateToNextScreen() },
            )
        }

        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so stopped views get
            // no updates.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(::bindViewState)
            }
        }
    }

    private fun bindViewState(data: ChooseDeliveryOptionsViewModel.ViewData) {
        // bind options
        binding.showOptions(data.deliveryOptions)
    }

    private fun onNavigationClick(view: View) {
        // The cancel is tracked before leaving the screen.
        tracker.trackCancelOnDelivery()
        navigateToStartDestination()
    }

}
