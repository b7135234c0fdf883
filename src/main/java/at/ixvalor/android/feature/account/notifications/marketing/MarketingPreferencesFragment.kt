/*
 * Shows the marketing preference list and connects it to MarketingPreferencesViewModel. While the
 * view is started, it collects the view model's state and renders loading, errors, preferences and
 * back navigation. Both system back and the toolbar icon pass the adapter's current preferences to
 * updatePreferences instead of leaving directly, so the screen closes only when the state calls
 * for it.
 */
package at.ixvalor.android.feature.account.notifications.marketing

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import account.binding.ListScreenBinding
import app.text.Alerter
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.feature.account.AccountStringIds
import javax.inject.Inject
import kotlinx.coroutines.launch

class MarketingPreferencesFragment : HiltMarketingPreferencesFragment(AccountStringIds.marketingPreferences) {

    @Inject
    lateinit var alerter: Alerter

    private val bindingDelegate = FragmentViewBindingDelegate(ListScreenBinding::class.java, this)
    private val binding by bindingDelegate
    private val viewModel by viewModels<MarketingPreferencesViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops while the view is stopped and restarts on start, so rendering is
            // tied to the view's lifecycle.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { viewState -> renderViewState(viewState) }
            }
        }

        binding.bindPreferences()

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Bound to viewLifecycleOwner, this callback takes each back press while the view
            // exists, so leaving waits for navigateBack or an error.
            viewModel.updatePreferences((binding.list.adapter as PreferencesAdapter).getPreferences())
        }

        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
    }

    private fun renderViewState(viewState: MarketingPreferencesViewModel.ViewState) {
        // The error is shown and the screen closes, but the rest of the state is still applied.
        viewState.error?.let {
            alerter.showError(it)
            navigateUp()
        }
        binding.loadingOverlay.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
        viewState.preferences?.let {
            (binding.list.adapter as PreferencesAdapter).setPreferences(it)
        }
        if (viewState.navigateBack) navigateUp()
    }

    private fun onNavigationClick(view: View) {
        viewModel.updatePreferences((binding.list.adapter as PreferencesAdapter).getPreferences())
    }

}
