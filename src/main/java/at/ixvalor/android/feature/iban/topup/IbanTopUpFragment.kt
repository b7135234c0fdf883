/*
 * Binds the view model's uiState into a toolbar-and-list layout while the view is at least
 * STARTED. Clicking an option reports it to the view model, then lets the option navigate through
 * navigator and the NavController.
 */
package at.ixvalor.android.feature.iban.topup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.iban.binding.RecyclerToolbarBinding
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.feature.iban.IbanFlowCallbacks
import at.ixvalor.android.feature.iban.IbanLayouts
import kotlinx.coroutines.launch

class IbanTopUpFragment : IbanTopUpHiltBase(IbanLayouts.r) {

    /**
     * Must be set before any option is clicked, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: IbanFlowCallbacks

    private val viewModel: IbanTopUpViewModel by viewModels()
    private val binding by FragmentViewBindingDelegate(RecyclerToolbarBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so stopped views are
            // never bound.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        binding.bindOptions(state) { topUpOption ->
                            viewModel.onOptionClicked(topUpOption)
                            topUpOption.navigatorAction(navigator, findNavController())
                        }
                    }
                }
            }
        }
        binding.setupLayout()
    }
}
