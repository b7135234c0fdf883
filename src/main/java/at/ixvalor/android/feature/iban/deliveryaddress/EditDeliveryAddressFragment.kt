/*
 * Connects the form layout to the view model. setupView sends each submitted address to
 * submitAddress, and every new ui state is rendered while the view is at least STARTED. render
 * receives a callback that calls returnFromEditAddress, which the rendering code can invoke to
 * leave the screen. The toolbar's back arrow pops this destination directly and sends no result.
 */
package at.ixvalor.android.feature.iban.deliveryaddress

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.iban.binding.FormLayoutBinding
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.feature.iban.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Edits the card delivery address: the server validates it, errors show per field, and a valid
 * address goes back to the chooser as the "edit_delivery_address" result.
 */
@AndroidEntryPoint
class EditDeliveryAddressFragment : Hilt_EditDeliveryAddressFragment(R.layout.form_layout) {

    private val viewModel: EditDeliveryAddressViewModel by viewModels()

    private val binding by FragmentViewBindingDelegate(FormLayoutBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setupView(viewModel::submitAddress)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection is cancelled when the view drops below STARTED and starts again when
                // it returns. Rendering therefore never touches a binding whose view is stopped or
                // destroyed.
                viewModel.uiState.collect { binding.render(it) { returnFromEditAddress() } }
            }
        }
    }
}
