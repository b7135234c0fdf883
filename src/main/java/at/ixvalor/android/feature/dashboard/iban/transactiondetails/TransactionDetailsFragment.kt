/*
 * Shows a transaction's details and lets the user fetch its statement as a PDF. The statement
 * button triggers the view model's download, while two view-lifecycle-scoped collectors render
 * view state through the binding and react to one-off events. A successful download is turned into
 * a content URI through FileProvider and handed to a share chooser. A failed download opens an
 * error bottom sheet.
 */
package at.ixvalor.android.feature.dashboard.iban.transactiondetails

import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import at.ixvalor.android.core.common.util.IntentHelper
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.feature.dashboard.StringResourceIds
import app.dashboard.binding.DashboardDetailBinding2
import app.resources2.ResourceIds
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.io.File

internal class TransactionDetailsFragment : TransactionDetailsFragmentBase(StringResourceIds.fragmentTransactionDetails) {

    private val viewModel: TransactionDetailsViewModel by viewModels()
    private val binding: DashboardDetailBinding2 by FragmentViewBindingDelegate(
        DashboardDetailBinding2::class.java,
        this
    )

    @Inject
    lateinit var bottomSheetAlerter: BottomSheetAlerter

    @Inject
    lateinit var errorMessageUtil: ErrorMessageFormatter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button handler is the view model's method reference, so this fragment keeps no
        // download state of its own.
        binding.bindStatementButton(viewModel::downloadTransactionStatementPdf)

        // Collect view state and events only while the view lifecycle is at least STARTED
        val viewStateFlow = viewModel.viewState
        val viewBinding = binding
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collector when the view drops below STARTED and starts
            // a fresh collect on each return, so the latest view state is rebound after the view
            // is restarted.
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewStateFlow.collect { viewBinding.bind(it) }
            }
        }

        val events = viewModel.eventFlow
        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            eventOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { handleEvent(it) }
            }
        }
    }

    /**
     * The when branches on the two event types the view model emits: success shares the file,
     * failure shows an error.
     */
    private fun handleEvent(event: TransactionDetailsViewModel.TransactionDetailsEvent) {
        when (event) {
            is TransactionDetailsViewModel.TransactionDetailsEvent.PdfDownloadSuccess -> {
                val context = requireContext()
                // getUriForFile throws IllegalArgumentException if the authority is not a declared
                // provider or the file lies outside that provider's configured paths.
                val uri = FileProvider.getUriForFile(
                    binding.root.context,
                    "at.ixvalor.android.authorities.fileprovider",
                    File(event.filePath.toString())
                )
                val chooserTitle = getString(ResourceIds.pdfShareTitle)
                IntentHelper.sharePdf(context, uri, chooserTitle)
            }

            is TransactionDetailsViewModel.TransactionDetailsEvent.PdfDownloadFailed -> {
                showErrorMessage(TextResource.IdTextResource(ResourceIds.pdfDownloadError))
            }
        }
    }

    /**
     * Only the message varies; the error title and OK button are fixed for every error shown here.
     */
    private fun showErrorMessage(messageTextResource: TextResource) {
        bottomSheetAlerter.showError(
            header = TextResource.IdTextResource(ResourceIds.errorTitle),
            message = messageTextResource,
            primaryButtonTitle = TextResource.IdTextResource(ResourceIds.okButton)
        )
    }
}
