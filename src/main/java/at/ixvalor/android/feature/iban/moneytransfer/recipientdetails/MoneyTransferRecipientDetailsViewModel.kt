/*
 * Holds the recipient name and IBAN typed on the recipient-details step of a money transfer, and
 * merges them into any transfer data passed in through navigation args. updateIban and updateName
 * write into formState; observeFormValid maps each new state to a validity flag, and
 * getTransferData reads the latest state. QR scans are parsed in viewModelScope and reported as
 * one-shot events; the view model does not write scanned values into formState itself.
 */
package at.ixvalor.android.feature.iban.moneytransfer.recipientdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.ixvalor.android.core.common.extensions.isAlphanumeric
import at.ixvalor.android.core.common.format.TextResource.IbanTextResource
import at.ixvalor.android.feature.iban.moneytransfer.IbanMoneyTransferNavigation
import at.ixvalor.android.feature.iban.moneytransfer.model.SepaTransferData

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import qrcode.AccountDetailsInfo

internal class MoneyTransferRecipientDetailsViewModel(
  savedStateHandle: SavedStateHandle
) : ViewModel() {
  /**
   * Null when the "args" entry or its formData is absent, in which case getTransferData builds a
   * fresh SepaTransferData.
   */
  private val initialData =
    savedStateHandle.get<IbanMoneyTransferNavigation.IbanMoneyTransferNavArgs>("args")
      ?.formData
  /**
   * Starts empty even when initialData exists, so getTransferData replaces any recipient from the
   * args with what the user typed.
   */
  private val formState = MutableStateFlow(
    FormData(
      recipientName = "",
      recipientIban = ""
    )
  )

  /**
   * Valid only with a non-empty name and an IBAN of 15 to 34 characters: a length of 20 passes,
   * while 35 fails.
   */
  data class FormData(
    val recipientName: String,
    val recipientIban: String
  ) {
    fun hasRecipientName() = recipientName.isNotEmpty()

    // No control digit validation is done, only length and allowed characters are checked.
    fun isIbanValid() = recipientIban.length in 15 until 35 && recipientIban.isAlphanumeric()
  }

  /**
   * A default Channel holds no buffer, so send suspends until a collector receives it, and each
   * event reaches only one collector.
   */
  private val eventChannel = Channel<Event>()
  val events: Flow<Event> = eventChannel.receiveAsFlow()

  fun getTransferData(): SepaTransferData {
    // copy keeps every other field from the args and replaces only name and IBAN.
    val formData = initialData?.copy(
      recipientName = formState.value.recipientName,
      iban = IbanTextResource(formState.value.recipientIban)
    ) ?: SepaTransferData(
      recipientName = formState.value.recipientName,
      iban = IbanTextResource(formState.value.recipientIban)
    )
    return formData
  }

  fun observeFormValid(): Flow<Boolean> = formState.map { formData ->
    return@map formData.hasRecipientName() && formData.isIbanValid()
  }

  fun updateIban(iban: String) {
    formState.update {
      // Spaces are stripped, so "AT61 1904" is stored as "AT611904" and the length check ignores
      // grouping.
      it.copy(recipientIban = iban.replace(" ", ""))
    }
  }

  fun updateName(name: String) {
    formState.update {
      it.copy(recipientName = name)
    }
  }

  /**
   * A null parse result becomes the error event instead of filling the form.
   */
  fun onQrCodeScanned(code: String) = viewModelScope.launch {
    val accountDetails = AccountDetailsInfo.fromQrCode(code)
    if (accountDetails != null) {
      eventChannel.send(Event.TypeRecipientData(name = accountDetails.accountName, iban = accountDetails.iban))
    } else {
      eventChannel.send(Event.ShowInvalidQrError)
    }
  }

  sealed interface Event {
    data class TypeRecipientData(val name: String, val iban: String) : Event

    data object ShowInvalidQrError : Event
  }
}
