/*
 * Binds the notification list and feeds it from the view model's state flow while the view is at
 * least started; the view model hears of each resume and pause of the fragment, and a tapped row
 * starts the authorization activity.
 */
package at.ixvalor.android.notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.ListScreenBinding2
import at.ixvalor.android.R
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.modirum.auth.IbanModirumAuthActivity
import kotlinx.coroutines.launch

/**
 * Lists the pending payment authorization messages. Tapping one opens its authorization in
 * [IbanModirumAuthActivity]. The list is refreshed by the view model while the screen is resumed.
 */
class NotificationsFragment : NotificationsBaseFragment(R.layout.fragment_notifications) {

    private val viewModel: NotificationsViewModel by viewModels()

    private val binding by FragmentViewBindingDelegate(ListScreenBinding2::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setupRecyclerView(::openNotification)
        // The view's lifecycle, not the fragment's, so collection ends when the view is destroyed
        // and a recreated view gets a new collector.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Cancels the collection at each stop and restarts it at the next start, so
            // bindNotifications runs only while the view is started.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observeState().collect { binding.bindNotifications(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onFragmentResume()
    }

    override fun onPause() {
        viewModel.onFragmentPause()
        super.onPause()
    }

    private fun openNotification(notification: NotificationsViewModel.Notification) {
        startActivity(IbanModirumAuthActivity.createIntent(requireContext(), notification.authMessage))
    }
}
