/*
 * Shows the new-device setup screen: while the view is at least started, each state from the view
 * model is bound into the layout. That binding is given callbacks to go to the global home screen
 * or to the error screen. Proceed presses go to the view model, and the back button navigates up.
 */
package at.ixvalor.android.feature.account.security.trusteddevices.newdevice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.feature.account.AccountNavigator
import at.ixvalor.android.feature.account.AccountStringIds
import at.ixvalor.android.feature.account.databinding.FragmentSetupNewDeviceBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

class SetupNewDeviceFragment : SetupNewDeviceBaseFragment(AccountStringIds.stringL) {

    @Inject
    lateinit var navigator: AccountNavigator

    private val binding by FragmentViewBindingDelegate(FragmentSetupNewDeviceBinding::class.java, this)

    private val viewModel: SetupNewDeviceViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val stateFlow = viewModel.state
        val owner = viewLifecycleOwner
        // Collection runs in the view lifecycle's scope, so it ends when the view is destroyed.
        // repeatOnLifecycle stops collecting when the view drops below STARTED and starts again
        // when it returns.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state ->
                    binding.bindViewState(
                        state,
                        navigator::toGlobalHome,
                        { findNavController().navigateToErrorScreen() }
                    )
                }
            }
        }

        // Set on every view creation, because each new view has new buttons.
        binding.bindButtons(
            { viewModel.onProceedPressed() },
            { navigateUp() }
        )
    }
}
