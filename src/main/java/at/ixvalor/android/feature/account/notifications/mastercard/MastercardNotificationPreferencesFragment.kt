/*
 * Shows one notification preference switch that is driven by state from a view model and sends the
 * switch's value back to that view model when the user leaves. Each state emission is rendered in
 * turn: errors raise an alert and close the screen, a loading flag toggles an overlay, and a flag
 * for navigating back closes it. Both the system back press and the toolbar navigation button
 * submit the switch value rather than closing directly.
 */
package at.ixvalor.android.feature.account.notifications.mastercard

import app.text.Alerter
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.feature.account.R
import account.binding.PreferenceScreenBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

class MastercardNotificationPreferencesFragment :
    HiltMastercardNotificationPreferencesFragment(R.layout.fragment_mastercard_notification_preferences) {

    private val binding by FragmentViewBindingDelegate(PreferenceScreenBinding::class.java, this)
    private val viewModel: MastercardNotificationPreferencesViewModel by viewModels()

    @Inject
    lateinit var alerter: Alerter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return,
            // so the current state is rendered again then.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { renderViewState(it) }
            }
        }

        // Leaving the screen submits the current state of the preference switch.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // While this callback is registered, back no longer closes the screen by itself, so
            // leaving depends on a later state with an error or with navigateBack set.
            viewModel.updatePreference(binding.preferenceView.isPreferenceChecked())
        }

        binding.toolbar.setNavigationOnClickListener(::onNavigationClicked)
    }

    private fun renderViewState(viewState: MastercardNotificationPreferencesViewModel.ViewState) {
        viewState.error?.let {
            alerter.showError(it)
            navigateUp()
        }

        // The overlay is visible only while isLoading is true.
        binding.loadingOverlay.isGone = !viewState.isLoading

        // A null value leaves the switch as the user last set it.
        viewState.checked?.let(binding.preferenceView::setPreferenceChecked)

        if (viewState.navigateBack) {
            navigateUp()
        }
    }

    /**
     * Makes the toolbar button submit the same way as the back press.
     */
    private fun onNavigationClicked(view: View) {
        viewModel.updatePreference(binding.preferenceView.isPreferenceChecked())
    }
}
