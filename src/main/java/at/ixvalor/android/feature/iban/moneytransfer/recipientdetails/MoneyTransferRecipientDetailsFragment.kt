/*
 * Collects a money-transfer recipient's name and IBAN. The recipient can be typed in, taken from a
 * QR code scan, or read from a picked image. Form callbacks go to the view model, and form
 * validity and one-off events come back as flows collected only while the view is STARTED. Next
 * serializes the view model's transfer data, with the incoming options, into the summary route in
 * edit mode or the payment-details route otherwise. Image upload first asks for a permission
 * chosen by SDK level: a grant opens the picker and a denial shows a settings prompt.
 */
package at.ixvalor.android.feature.iban.moneytransfer.recipientdetails

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.getPreviousStringResult
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.feature.iban.IbanLayouts
import at.ixvalor.android.feature.iban.moneytransfer.IbanMoneyTransferNavigation
import at.ixvalor.android.feature.iban.moneytransfer.recipientdetails.MoneyTransferRecipientDetailsViewModel.Event
import app.iban.binding.IbanFormBinding2
import app.transfer.dialog.showCancelMoneyTransferDialog
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.resources2.ResourceIds
import fragment.transition.applyTransitions

internal class MoneyTransferRecipientDetailsFragment :
    MoneyTransferRecipientDetailsBase(IbanLayouts.fragmentMoneyTransferRecipientDetails) {

    /**
     * Must be assigned before handleEvent or handlePermissionDenied runs, or Kotlin throws
     * UninitializedPropertyAccessException on first use.
     */
    lateinit var bottomSheetAlerter: BottomSheetAlerter

    private val viewModel: MoneyTransferRecipientDetailsViewModel by viewModels()

    private val binding: IbanFormBinding2 by FragmentViewBindingDelegate(IbanFormBinding2::class.java, this)

    /**
     * The getter re-reads the arguments Bundle on each access; if arguments or the "args" entry
     * are missing, the !! throws NullPointerException.
     */
    private val navArgs: IbanMoneyTransferNavigation.IbanMoneyTransferNavArgs
        get() = arguments?.getParcelable<IbanMoneyTransferNavigation.IbanMoneyTransferNavArgs>("args")!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transitions are applied only when editing an existing transfer, not when creating one.
        if (navArgs.isEdit) applyTransitions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setupViews(
            isEdit = navArgs.isEdit,
            data = navArgs.formData,
            savedInstanceState = savedInstanceState,
            onNameChanged = viewModel::updateName,
            onIbanChanged = viewModel::updateIban,
            onNextButtonClicked = {
                if (navArgs.isEdit) {
                    val destination = IbanMoneyTransferNavigation.summaryRoute
                    // Args pair the view model's current transfer data with the options received
                    // unchanged from the incoming navigation args.
                    val args = IbanMoneyTransferNavigation.IbanMoneyTransferNavArgs(
                        viewModel.getTransferData(),
                        navArgs.options
                    )
                    // Throws IllegalArgumentException if the route declares no argument name,
                    // because the placeholder replace below would have nothing to substitute.
                    requireNotNull(destination.argumentName) {
                        "Required value '${destination.argumentName}' was null."
                    }
                    // The serialized args replace the "{argumentName}" placeholder of the route
                    val encodedArgs = Uri.encode(Json.encodeToString(args).removePrefix("\"").removeSuffix("\""))
                    // popUpTo with inclusive = true pops the summary destination itself, if it is
                    // on the back stack, before navigating, so returning to summary leaves one
                    // summary entry rather than two.
                    navigateToRoute(
                        destination.fullRoute.replace("{${destination.argumentName}}", encodedArgs),
                        navOptions { popUpTo(IbanMoneyTransferNavigation.summaryRoute.fullRoute) { inclusive = true } }
                    )
                } else {
                    // The non-edit path forwards to payment details with the same serialization as
                    // the edit path.
                    val destination = IbanMoneyTransferNavigation.paymentDetailsRoute
                    val args = IbanMoneyTransferNavigation.IbanMoneyTransferNavArgs(
                        viewModel.getTransferData(),
                        navArgs.options
                    )
                    requireNotNull(destination.argumentName) {
                        "Required value '${destination.argumentName}' was null."
                    }
                    // The serialized args replace the "{argumentName}" placeholder of the route
                    val encodedArgs = Uri.encode(Json.encodeToString(args).removePrefix("\"").removeSuffix("\""))
                    // Without popUpTo, this screen stays on the back stack beneath payment
                    // details, so back returns here.
                    navigateToRoute(
                        destination.fullRoute.replace("{${destination.argumentName}}", encodedArgs)
                    )
                }
            },
            onCancelMenuItemClicked = {
                showCancelMoneyTransferDialog()
            },
            onScanQrCodeClicked = {
                navigateToRoute(IbanMoneyTransferNavigation.scanQrCodeRoute.fullRoute)
            },
            onUploadQrCodeClicked = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On TIRAMISU (API 33) and above the media permission is requested; older
                    // versions use the storage permission instead.
                    requestMediaPermission()
                } else {
                    requestStoragePermission()
                }
            }
        )

        // Flow, binding and owner are captured before launch, so the coroutine never re-reads
        // these properties after the view is gone.
        val formValid = viewModel.observeFormValid()
        val formBinding = binding
        val owner = viewLifecycleOwner
        // repeatOnLifecycle cancels collection on stop and restarts it on start, so the Next
        // button is only touched while the view is at least STARTED.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                formValid.collect {
                    formBinding.setNextButtonEnabled(it)
                }
            }
        }

        val events = viewModel.events
        val eventsOwner = viewLifecycleOwner
        // Events are collected under the same STARTED rule, so handleEvent runs only while the
        // view is visible.
        eventsOwner.lifecycleScope.launch {
            eventsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event -> handleEvent(event) }
            }
        }
    }

    private fun handleEvent(event: Event) {
        // Exactly two event types exist: one fills the form, the other clears it and reports an
        // error.
        when (event) {
            is Event.TypeRecipientData -> {
                binding.etRecipientName.setText(event.name)
                binding.ibanInput.setIban(event.iban)
            }

            is Event.ShowInvalidQrError -> {
                // Both fields are emptied before the alert, so values from an earlier scan do not
                // stay next to the invalid-QR message.
                binding.etRecipientName.setText("")
                binding.ibanInput.setIban("")

                bottomSheetAlerter.showError(
                    header = TextResource.IdTextResource(id = ResourceIds.invalidQrCodeTitle),
                    message = TextResource.IdTextResource(id = ResourceIds.invalidQrCodeMessage)
                )
            }
        }
    }

    /**
     * Shared by all four denied callbacks; its primary button opens this app's system details
     * screen, where the permission can be granted by hand.
     */
    private fun handlePermissionDenied() {
        bottomSheetAlerter.showError(
            header = TextResource.IdTextResource(id = ResourceIds.permissionDeniedTitle),
            message = TextResource.IdTextResource(id = ResourceIds.permissionDeniedMessage),
            primaryButtonAction = {
                // Opens the app's system settings so the permission can be granted there
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", requireContext().packageName, null)
                startActivity(intent)
            },
            primaryButtonTitle = TextResource.IdTextResource(id = ResourceIds.settingsButtonText)
        )
    }

    /**
     * The picked image returns through onActivityResult under PICK_IMAGE_REQUEST_CODE.
     */
    private fun pickImage() {
        startActivityForResult(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            PICK_IMAGE_REQUEST_CODE
        )
    }

    /**
     * Denied and denied-forever lead to the same prompt for both the storage and images
     * permissions.
     */
    fun onStoragePermissionDenied() {
        handlePermissionDenied()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun onImagesPermissionDenied() {
        handlePermissionDenied()
    }

    fun onStoragePermissionDeniedForever() {
        handlePermissionDenied()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun onImagesPermissionDeniedForever() {
        handlePermissionDenied()
    }

    /**
     * A grant of either permission opens the same gallery picker.
     */
    fun onStoragePermissionGranted() {
        pickImage()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun onImagesPermissionGranted() {
        pickImage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick (resultCode not RESULT_OK) or a result with no URI is ignored;
        // otherwise the image URI goes to processQrCode, which reports decoded text to
        // onQrCodeScanned.
        if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data?.data != null) {
            processQrCode(requireContext(), data.data!!, viewModel::onQrCodeScanned, viewLifecycleOwner)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Grant results are forwarded to onStoragePermissionResult with their request code.
        onStoragePermissionResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs again when this screen comes back to the foreground, so a string stored
        // under QR_CODE_RESULT_KEY is passed to onQrCodeScanned; a null result does nothing.
        findNavController().getPreviousStringResult(QR_CODE_RESULT_KEY)?.let(viewModel::onQrCodeScanned)
    }

    companion object {
        /**
         * Used both to start the picker and to match its result in onActivityResult.
         */
        private const val PICK_IMAGE_REQUEST_CODE = 1
        private const val QR_CODE_RESULT_KEY = "qr_code"
    }
}
