/*
 * Explains a scan step, asks for the camera permission, then launches the Ixrerex flow with a
 * token supplied by the presenter. The presenter receives the action extras from the arguments and
 * drives this screen through the JalratorView callbacks. It gets the flow's result back through
 * onJalratorStatus. Only a granted permission reaches onContinue. Unsupported devices get an error
 * sheet and a Bugsnag report, and showRetry swaps in AddScanReferenceFragment.
 */
package at.ixvalor.android.workflow.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import at.ixvalor.android.R
import at.ixvalor.android.ViewIds
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.IntentHelper
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.databinding.FragmentKycJalratorInfoBinding
import app.playservices.InjectableFragment
import com.bugsnag.android.Bugsnag
import java.io.Serializable
import javax.inject.Inject
import v4.IxrerexFlow
import v4.IxrerexInput
import app.jalrator.JalratorInfoText
import registration.presenter.JalratorPresenter
import registration.presenter.JalratorView
import resources.R as ResourcesR

class JalratorInfoFragment : InjectableFragment(R.layout.fragment_kyc_jalrator_info), JalratorView {
    private val binding by FragmentViewBindingDelegate(FragmentKycJalratorInfoBinding::class.java, this)

    @Inject
    lateinit var jalratorInfoTextUtil: JalratorInfoText

    @Inject
    lateinit var jalratorInfoPresenter: JalratorPresenter

    @Inject
    lateinit var ixrerexFlow: IxrerexFlow

    @Inject
    lateinit var pscAlerter: BottomSheetAlerter

    /**
     * Created in onCreate and used by showImageUrl; calling launch before onCreate would hit an
     * uninitialized lateinit.
     */
    private lateinit var ixrerexForResultLauncher: ActivityResultLauncher<IxrerexInput>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ixrerexForResultLauncher = ixrerexFlow.launch(this) {
            // Every result from the flow goes back to the presenter unchanged.
            jalratorInfoPresenter.onJalratorStatus(it)
        }
    }

    override fun onDestroy() {
        jalratorInfoPresenter.detachView()
        super.onDestroy()
    }

    /**
     * The presenter is released when the view goes and only detached when the fragment itself is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        jalratorInfoPresenter.release()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handlePermissionResult(requestCode, grantResults)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the map written by newInstance under the same key; a missing argument bundle makes
        // requireArguments throw.
        val actionExtras = requireArguments().getSerializable("key_jalrator_action_extra") as Map<String, Any>
        jalratorInfoPresenter.attachView(this)
        // The view is attached before onCreate, so the presenter can call back into this screen
        // straight away.
        jalratorInfoPresenter.onCreate(actionExtras)
        binding.btnProceed.setDebouncedClickListener { onProceedClicked() }
    }

    override fun showSummary(infoType: String) {
        binding.secondTextView.setText(jalratorInfoTextUtil.titleText(infoType))
        binding.firstTextView.setText(jalratorInfoTextUtil.subtitleText(infoType))
        binding.btnProceed.setText(jalratorInfoTextUtil.buttonText(infoType))
    }

    override fun finishAction() {
        // Passes whether the Ixrerex flow is supported on this device and leaves the decision to
        // the presenter.
        jalratorInfoPresenter.handleFinished(ixrerexFlow.isSupported(requireContext()))
    }

    override fun showImageUrl(ixrerexToken: String) {
        ixrerexForResultLauncher.launch(IxrerexInput(ixrerexToken))
    }

    override fun showRetry() {
        // Replaces this screen in the shared container without adding a back stack entry.
        parentFragmentManager.beginTransaction().replace(ViewIds.fragmentContainer, AddScanReferenceFragment.create()).commit()
    }

    override fun showErrorMessage(errorMsg: String) {
        pscAlerter.showError(header = TextResource.SimpleTextResource(errorMsg))
    }

    override fun navigateBack() {
        pscAlerter.showError(header = TextResource.IdTextResource(ResourcesR.string.PSC_Main_WSQ_S370_Heading_01))
        // The unsupported-device case is also reported to Bugsnag as a non-fatal error.
        Bugsnag.notify(IllegalStateException("Ixrerex is not supported on this device."))
    }

    // Called by the camera permission handling once the outcome is known
    fun onPermissionPermanentlyDenied() {
        showNeverAskAgainPermissionError()
    }

    fun onPermissionDenied() {
        showPermissionDeniedError()
    }

    fun onPermissionGranted() {
        jalratorInfoPresenter.onContinue()
    }

    private fun onProceedClicked() {
        requestCamera()
    }

    private fun showNeverAskAgainPermissionError() {
        // A permanent denial can only be undone in system settings, so the button opens the app
        // settings page.
        pscAlerter.showError(
            header = TextResource.IdTextResource(ResourcesR.string.PSC_Add_Scan_Reference_Heading_07),
            primaryButtonAction = { IntentHelper.openAppSettings(requireActivity()) })
    }

    /**
     * A plain denial offers to ask again through requestCamera.
     */
    private fun showPermissionDeniedError() {
        pscAlerter.showError(
            header = TextResource.IdTextResource(ResourcesR.string.PSC_Add_Scan_Reference_Heading_06),
            primaryButtonAction = { requestCamera() })
    }

    companion object {
        @JvmStatic
        fun newInstance(actionExtras: Map<String, Any>): Fragment {
            return JalratorInfoFragment().apply {
                arguments = Bundle().apply {
                    // The cast requires the map's runtime class to be Serializable; any other map
                    // throws ClassCastException here.
                    putSerializable("key_jalrator_action_extra", actionExtras as Serializable)
                }
            }
        }
    }
}
