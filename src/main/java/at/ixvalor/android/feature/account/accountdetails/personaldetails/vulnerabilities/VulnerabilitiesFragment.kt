/*
 * Shows an editable list of vulnerabilities, pushing each ViewModel state into the binding and the
 * list adapter. User actions flow back through callbacks given to binding.init, some to the
 * ViewModel and some to the navigator. States are collected only while the view is started. An
 * error shows an alert and leaves, and saved changes post a fragment result before leaving.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.feature.account.AccountNavigator
import at.ixvalor.android.feature.account.R
import at.ixvalor.android.feature.account.databinding.FragmentVulnerabilitiesBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class VulnerabilitiesFragment :
    VulnerabilitiesFragmentBase(R.layout.fragment_vulnerabilities) {

    @Inject lateinit var navigator: AccountNavigator
    @Inject lateinit var alerter: BottomSheetAlerter

    private val viewModel: VulnerabilitiesViewModel by viewModels()
    private val binding: FragmentVulnerabilitiesBinding by FragmentViewBindingDelegate(
        FragmentVulnerabilitiesBinding::class.java,
        this
    )

    /**
     * Runs once per emitted state; the error, saved and back flags each end in navigateUp, so a
     * state carrying any of them closes the screen.
     */
    private fun renderViewState(viewState: VulnerabilitiesViewModel.ViewState) {
        binding.renderState(viewState)

        viewState.error?.let { error ->
            alerter.showThrowableError(error)
            navigateUp()
        }

        // A null list leaves the adapter's current items in place; the cast requires the
        // recycler's adapter to be a VulnerabilitiesAdapter.
        viewState.vulnerabilities?.let { items ->
            (binding.recyclerView.adapter as VulnerabilitiesAdapter).submitList(items)
        }

        if (viewState.changesSaved) {
            // Tells the previous screen that the vulnerabilities were updated
            setFragmentResult(
                "vulnerabilities_result",
                bundleOf("vulnerabilities_updated" to true)
            )
            navigateUp()
        }

        if (viewState.navigateBack) {
            navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.init(
            viewModel::updateVulnerabilities,
            navigator::onShowLimits,
            viewModel::updateSelection,
            navigator::onShowPrivacy,
            viewModel::setConsentAccepted
        )

        val stateFlow = viewModel.observeState()
        // Scoping to the view's lifecycle stops collection when the view is destroyed, so the
        // binding is never touched without a view; collection also pauses below STARTED and
        // restarts on return.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { viewState ->
                    renderViewState(viewState)
                }
            }
        }
    }

    companion object
}
