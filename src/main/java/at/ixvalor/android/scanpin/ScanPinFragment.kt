/*
 * Hosts the PIN scanning screen. When the view is created, the fragment attaches itself to the
 * presenter and asks for camera permission, and startCamera hooks a PinScanner onto the layout's
 * viewfinder and overlay. A scanned PIN arrives through displayPin and is handed back to the
 * previous destination as a navigation result before leaving. Permission failures show a
 * bottom-sheet error with a button to the app settings, and the presenter is cleared when the view
 * goes away.
 */
package at.ixvalor.android.scanpin

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.R
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.setCurrentResult
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.IntentHelper
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import databinding.FragmentScanPinBinding
import app.resources2.ResourceIds
import javax.inject.Inject

class ScanPinFragment : ScanPinFragmentBase(R.layout.fragment_scan_pin), ScanPinView {

    @Inject
    lateinit var scanPinPresenter: ScanPinPresenter

    @Inject
    lateinit var alerter: BottomSheetAlerter

    private val binding: FragmentScanPinBinding by FragmentViewBindingDelegate(FragmentScanPinBinding::class.java, this)

    /**
     * The two error sheets share the settings button and differ only in their message resource.
     */
    private fun showNeverAskAgainPermissionError() {
        alerter.showError(
            message = TextResource.IdTextResource(ResourceIds.permissionNeverAskAgainText),
            primaryButtonTitle = TextResource.IdTextResource(ResourceIds.permissionSettingsText),
            primaryButtonAction = { IntentHelper.openAppSettings(requireContext()) }
        )
    }

    private fun showPermissionDeniedError() {
        alerter.showError(
            message = TextResource.IdTextResource(ResourceIds.permissionDeniedText),
            primaryButtonTitle = TextResource.IdTextResource(ResourceIds.permissionSettingsText),
            primaryButtonAction = { IntentHelper.openAppSettings(requireContext()) }
        )
    }

    fun onPermissionNeverAskAgain() {
        showNeverAskAgainPermissionError()
    }

    fun onPermissionDenied() {
        showPermissionDeniedError()
    }

    fun startCamera() {
        // Uses view-scoped state, the binding and the view lifecycle, so it is valid only between
        // onViewCreated and onDestroyView.
        PinScanner.attach(this, binding.viewfinder, binding.overlay, scanPinPresenter)
    }

    override fun displayPin(pin: String) {
        // The PIN is stored under "key_pin" in the current back-stack entry's result before navigateUp is
        // called.
        findNavController().setCurrentResult("key_pin", pin)
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        // Cleared before the superclass tears down the view, pairing with attachView in
        // onViewCreated.
        scanPinPresenter.clear()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes only the request code and grant results on to the two-argument
        // onRequestPermissionsResult.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached first so the presenter already has it before the camera permission
        // is requested.
        scanPinPresenter.attachView(this)
        requestCameraPermission()
    }
}
