/*
 * Shows a progress bar while the injected workflow presenter loads, then hands the resulting
 * workflow description to the host activity. The host must implement ActionCallbacks. The
 * presenter is started on every resume, has its progress hidden on pause and is disposed on
 * destroy. An error closes the whole activity instead of showing a message.
 */
package at.ixvalor.android.workflow.ui.fragment

import actions.ActionCallbacks
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import at.ixvalor.android.R
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.databinding.FragmentKycAddScanReferenceBinding
import at.ixvalor.android.workflow.domain.WorkflowDescription
import app.playservices.BaseLoginFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import registration.presenter.WorkflowPresenter
import registration.presenter.WorkflowView

class AddScanReferenceFragment : BaseLoginFragment(R.layout.fragment_kyc_add_scan_reference), WorkflowView {
    private val binding by FragmentViewBindingDelegate(FragmentKycAddScanReferenceBinding::class.java, this)

    @Inject
    lateinit var jalratorAddScanReferencePresenter: WorkflowPresenter

    private var callbacks: ActionCallbacks? = null

    override fun onAttach(activity: Activity) {
        // Injection runs first, so the presenter is set before any later lifecycle callback uses
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(activity)
        try {
            callbacks = activity as ActionCallbacks
        } catch (e: ClassCastException) {
            // Rethrows with a message naming the activity, so a host without ActionCallbacks fails
            // at attach time.
            throw ClassCastException("$activity must implement ActionCallbacks")
        }
    }

    override fun onDestroy() {
        jalratorAddScanReferencePresenter.dispose()
        super.onDestroy()
    }

    override fun onDetach() {
        callbacks = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        jalratorAddScanReferencePresenter.hideProgress()
    }

    override fun onResume() {
        super.onResume()
        jalratorAddScanReferencePresenter.start(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        jalratorAddScanReferencePresenter.attachView(this)
    }

    private fun clearScanReference() {
        binding.statusView.text = null
        binding.statusView.visibility = View.GONE
    }

    override fun showLoading() {
        // Clears and hides the status text first, so stale text does not stay next to the progress
        // bar.
        clearScanReference()
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showWorkflow(workflowDescription: WorkflowDescription) {
        binding.progressBar.visibility = View.GONE
        // After onDetach the callbacks are null, so a result that arrives late is dropped.
        callbacks?.continueWith(workflowDescription)
    }

    override fun showError(error: Throwable) {
        binding.progressBar.visibility = View.GONE
        // The error itself is not shown; the host activity is finished instead.
        requireActivity().finish()
    }

    companion object {
        fun create(): Fragment = AddScanReferenceFragment()
    }
}
