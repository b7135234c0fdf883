/*
 * Shows the trusted-devices screen: while its view is at least started it rebinds the layout from
 * each state the view model emits, and it hands setUpView a callback that opens the new-device
 * setup route.
 */
package at.ixvalor.android.feature.account.security.trusteddevices

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.feature.account.AccountNavigation
import at.ixvalor.android.feature.account.AccountStringIds
import at.ixvalor.android.feature.account.databinding.FragmentTrustedDevicesBinding
import kotlinx.coroutines.launch

internal class TrustedDevicesFragment: TrustedDevicesBaseFragment(AccountStringIds.trusted_devices_title) {

    private val binding by FragmentViewBindingDelegate(FragmentTrustedDevicesBinding::class.java, this)
    private val viewModel by viewModels<TrustedDevicesViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Flow, binding and owner are resolved once, before the collection starts
        val stateFlow = viewModel.state
        val viewBinding = binding
        val owner = viewLifecycleOwner
        // Launching in the view lifecycle scope ties collection to the view, so it ends when the
        // view is destroyed even if the fragment lives on.
        owner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from the current
            // flow on return, so no binding happens while stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect {
                    viewBinding.bindViewData(it)
                }
            }
        }

        binding.setUpView {
            navigateToRoute(AccountNavigation.setupNewDeviceRoute.fullRoute)
        }
    }
}
