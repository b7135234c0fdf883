/*
 * Shows the Paysafecash top-up terms screen. It hands the view model's accept action to the
 * binding, then renders each UI state the view model emits as a loading, error or terms view.
 * Rendering runs only while the view is visible.
 */
package at.ixvalor.android.feature.iban.topup.paysafecash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.feature.iban.R
import app.iban.binding.IbanLoadingBinding2
import kotlinx.coroutines.launch

class PaysafecashTermsAndConditionsFragment :
    PaysafecashTermsAndConditionsFragmentBase(R.layout.fragment_paysafecash_topup_terms_and_conditions) {

    private val binding by FragmentViewBindingDelegate(IbanLoadingBinding2::class.java, this)
    private val viewModel by viewModels<PaysafecashTermsConditionsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The method reference lets the binding forward the user's acceptance straight to the view
        // model without keeping a reference to it.
        binding.init(viewModel::acceptedTermsAndConditions)

        // Collect the UI state only while the view lifecycle is at least STARTED
        val flow = viewModel.uiState
        // The view's lifecycle is used instead of the fragment's so collection is cancelled when
        // the view is destroyed, which keeps the binding from being touched after that.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { terms ->
                    when (terms) {
                        // Idle shows the loading view until the view model emits either terms or
                        // an error.
                        PaysafecashTermsConditionsViewModel.TermsUiState.Idle -> binding.showLoading()
                        is PaysafecashTermsConditionsViewModel.TermsUiState.ShowError -> binding.showError(terms.error)
                        is PaysafecashTermsConditionsViewModel.TermsUiState.ShowTerms -> binding.showTerms(terms.terms)
                    }
                }
            }
        }
    }
}
