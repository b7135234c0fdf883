/*
 * Holds the state of the IBAN transaction details screen. The transaction is read once from the
 * SavedStateHandle, and the init block turns it into detail sections and menu items.
 * downloadTransactionStatementPdf raises the loading flag, asks PdfDownloadService for the file
 * and clears the flag again. It then reports the outcome as a one-off event through a channel
 * rather than through the state. The state flow carries only persistent UI data, while the event
 * flow carries results that should be handled once.
 */
package at.ixvalor.android.feature.dashboard.iban.transactiondetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.ixvalor.android.feature.dashboard.common.model.RawTransaction
import at.ixvalor.android.feature.dashboard.iban.IbanTransaction
import at.ixvalor.android.feature.dashboard.iban.transactiondetails.menu.TransactionDetailsMenuItem
import at.ixvalor.android.feature.dashboard.iban.transactiondetails.menu.TransactionDetailsMenuItemsMapper

import app.transaction.sections.TransactionItemMapper

import java.nio.file.Path

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import transactiondetails.DetailCardsSection

internal class TransactionDetailsViewModel(
    state: SavedStateHandle,
    private val pdfService: PdfDownloadService,
) : ViewModel() {

    private val mutableViewState = MutableStateFlow(ViewState())
    val viewState: Flow<ViewState> = mutableViewState
    /**
     * Channel() is a rendezvous channel, so each send waits until a collector of eventFlow
     * receives it, and every event reaches only one collector.
     */
    private val eventChannel = Channel<TransactionDetailsEvent>()
    val eventFlow = eventChannel.receiveAsFlow()
    /**
     * This is null when the "transaction" key is absent.
     */
    private val transaction: RawTransaction? = state["transaction"]

    init {
        // Detail items and menu entries are only built for IBAN transactions
        val iban = (transaction as? IbanTransaction)
        // A missing or non-IBAN transaction leaves the sections, menu and transaction empty.
        // filterNotNull then drops any null sections the mapper returns.
        val mappedItems = iban?.let { TransactionItemMapper.mapToItems(it) } ?: emptyArray<DetailCardsSection?>()
        val menuItems = iban?.let { TransactionDetailsMenuItemsMapper.mapToMenuItems(iban) } ?: emptyList()
        mutableViewState.update {
            it.copy(
                mappedItems = mappedItems.filterNotNull(),
                menuItems = menuItems,
                transaction = iban
            )
        }
    }

    fun downloadTransactionStatementPdf(): Job =
        viewModelScope.launch {
            // Without a transaction or payment id the call returns early, so isLoading is never
            // raised.
            val transaction = mutableViewState.value.transaction ?: return@launch
            val paymentId = transaction.id ?: return@launch
            mutableViewState.update { it.copy(isLoading = true) }
            // Both branches clear isLoading before sending, so the overlay is hidden even while
            // send is still waiting for a collector.
            pdfService.retrievePdf(paymentId).fold(
                onSuccess = { filePath ->
                    mutableViewState.update { it.copy(isLoading = false) }
                    eventChannel.send(TransactionDetailsEvent.PdfDownloadSuccess(filePath))
                },
                onFailure = { error ->
                    mutableViewState.update { it.copy(isLoading = false) }
                    eventChannel.send(TransactionDetailsEvent.PdfDownloadFailed(error))
                }
            )
        }

    data class ViewState(
        val isLoading: Boolean = false,
        val mappedItems: List<DetailCardsSection> = arrayListOf(),
        val menuItems: List<TransactionDetailsMenuItem> = arrayListOf(),
        val transaction: IbanTransaction? = null
    )

    sealed interface TransactionDetailsEvent {
        data class PdfDownloadSuccess(val filePath: Path) : TransactionDetailsEvent
        data class PdfDownloadFailed(val error: Throwable) : TransactionDetailsEvent
    }

    companion object
}
