/*
 * Drives a top-up form: on each logged-in state from the session it fetches the limits, fee and
 * balances through TopUpClient, fills the InitialData header and seeds FormData, then recomputes
 * fee and total as the amount changes and submits the top-up. All screen state lives in the two
 * MutableStateFlows, exposed read-only as initialData and formDataFlow. One-off submit outcomes go
 * through a rendezvous channel exposed as events. FormData derives every display text and
 * validation flag from its own fields, so callers only copy new numbers into it.
 */
package at.ixvalor.android.core.ui.components.topup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.ResourceIds
import at.ixvalor.android.core.common.extensions.parseBigDecimalOrZero
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.TextResource.IdTextResource
import at.ixvalor.android.core.common.format.TextResource.PercentageTextResource
import at.ixvalor.android.core.common.format.TextResource.SimpleTextResource
import at.ixvalor.android.core.common.format.TextResource.TextResourceFormatOptions
import at.ixvalor.android.core.common.model.PscMonetaryAmount
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.core.common.util.toErrorText
import java.math.BigDecimal
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class MyIxvalorBaseTopUpViewModel(
    protected val session: CustomerInMemorySession,
    private val client: TopUpClient,
    private val tracker: TopUpTracker,
) : ViewModel() {

    /**
     * Result of fetchTopUpInit; the two balances carry the amounts and currency shown in the
     * header, while the minimal and maximal amounts become the form's validation limits.
     */
    data class TopUpInitResponse(
        var myPinsBalance: PscMonetaryAmount,
        var targetBalance: PscMonetaryAmount,
        val feePercentage: BigDecimal,
        val amountMinimal: BigDecimal,
        val amountMaximal: BigDecimal,
    )

    /**
     * Backend boundary; both calls report their outcome as a Result, which the view model branches
     * on instead of catching exceptions.
     */
    interface TopUpClient {
        suspend fun fetchTopUpInit(): Result<TopUpInitResponse>
        suspend fun topUp(
            amount: BigDecimal,
            currency: String,
            feePercentage: BigDecimal,
            feeAmount: BigDecimal,
            totalAmount: BigDecimal,
        ): Result<Any>
    }

    /**
     * Analytics hooks; screen view and click have empty default bodies, so implementers only have
     * to provide success and error.
     */
    interface TopUpTracker {
        fun trackScreenView() {}
        fun trackTopUpClicked() {}
        fun trackTopUpSuccess()
        fun trackTopUpError(error: Throwable)
    }

    /**
     * One-shot outcomes of a submit, delivered through events rather than kept in state.
     */
    sealed interface TopUpEvent {
        data object TopUpSuccess : TopUpEvent
        data class TopUpError(val error: Throwable) : TopUpEvent
    }

    /**
     * Immutable snapshot of the form; the text and flag properties below are recomputed from these
     * fields on every read. minTopUpAmount starts at 0.01 until init replaces it with
     * amountMinimal, and feePercentage and currency stay null until the first successful init.
     */
    data class FormData(
        val amount: BigDecimal = BigDecimal.ZERO,
        val feePercentage: BigDecimal? = null,
        val totalAmount: BigDecimal = BigDecimal.ZERO,
        val feeAmount: BigDecimal = BigDecimal.ZERO,
        val currency: String? = null,
        val maxTopUpAmount: BigDecimal? = null,
        val minTopUpAmount: BigDecimal? = BigDecimal.valueOf(0.01),
        val loading: Boolean = false,
        val isInputFieldEnabled: Boolean = true,
        val onAmountChanged: Boolean = false,
        var myPinsBalance: BigDecimal = BigDecimal.ZERO,
        var targetBalance: BigDecimal = BigDecimal.ZERO,
    ) {

        /**
         * Shows the placeholder until init has supplied currency and fee, and also while the
         * entered amount is zero, so a zero total is never printed as a price.
         */
        val totalAmountText: TextResource
            get() = if (currency == null || feePercentage == null || amount.compareTo(BigDecimal.ZERO) == 0) {
                TextResource.SimpleTextResource("--.--")
            } else {
                TextResource.PriceTextResource(
                    amount = totalAmount,
                    currency = currency,
                )
            }

        /**
         * With a zero fee percentage the fee stays zero, so the placeholder is shown instead of a
         * zero price.
         */
        val feeAmountText: TextResource
            get() = if (currency == null || feePercentage == null || feeAmount.compareTo(BigDecimal.ZERO) == 0) {
                TextResource.SimpleTextResource("--.--")
            } else {
                TextResource.PriceTextResource(
                    amount = feeAmount,
                    currency = currency,
                )
            }

        val myPinsBalanceText: TextResource
            get() = if (currency == null) {
                TextResource.SimpleTextResource("--.--")
            } else {
                // If the total exceeds the balance, the unchanged balance is shown rather than a
                // negative one: balance 50 and total 60 give -10, so 50 is shown; a total of 20
                // shows 30.
                val remaining = myPinsBalance.subtract(totalAmount)
                val adjusted = if (remaining < BigDecimal.ZERO) myPinsBalance else remaining
                TextResource.MonetaryAmountTextResource(
                    amount = adjusted,
                    currency = currency,
                )
            }

        val targetBalanceText: TextResource
            get() = if (currency == null) {
                TextResource.SimpleTextResource("--.--")
            } else {
                // The target preview adds the entered amount without the fee: target 10 and amount
                // 5 show 15.
                TextResource.MonetaryAmountTextResource(
                    amount = targetBalance.add(amount),
                    currency = currency,
                )
            }

        /**
         * Picks at most one validation message, checked in this order: insufficient balance, above
         * maximum, below minimum. While onAmountChanged is false none applies, so an empty field
         * shows IdTextResource.DEFAULT.
         */
        val feeText: IdTextResource
            get() {
                val hasAmountChanged = onAmountChanged
                return when {
                    // Reached only when feePercentage is non-null, since isInsufficientBalance is
                    // false otherwise; the message quotes the same minTopUpAmount.calculateTotal
                    // figure the balance was compared with.
                    hasAmountChanged && isInsufficientBalance -> {
                        IdTextResource(
                            id = ResourceIds.topUpInsufficientBalanceError,
                            args = arrayListOf(
                                TextResource.PriceTextResource(
                                    amount = minTopUpAmount!!.calculateTotal(feePercentage!!),
                                    currency = currency!!,
                                ),
                            ),
                        )
                    }

                    // Reached only when maxTopUpAmount is set, because isAboveMax is false without
                    // one.
                    hasAmountChanged && isAboveMax -> {
                        IdTextResource(
                            id = ResourceIds.topUpMaximumAmountError,
                            args = arrayListOf(
                                TextResource.PriceTextResource(
                                    amount = maxTopUpAmount!!,
                                    currency = currency!!,
                                    options = TextResourceFormatOptions(
                                        zeroAmountString = "0 $currency",
                                    ),
                                ),
                            ),
                        )
                    }

                    // minTopUpAmount is a val, so the null check smart-casts it for the comparison
                    // and for the argument below.
                    hasAmountChanged && minTopUpAmount != null && amount < minTopUpAmount -> {
                        IdTextResource(
                            id = ResourceIds.topUpMinimumAmountError,
                            args = arrayListOf(
                                TextResource.PriceTextResource(
                                    amount = minTopUpAmount,
                                    currency = currency!!,
                                    options = TextResourceFormatOptions(
                                        zeroAmountString = "0 $currency",
                                    ),
                                ),
                            ),
                        )
                    }

                    else -> IdTextResource.DEFAULT
                }
            }

        /**
         * Also blocks submission while a request is in flight; an amount equal to the maximum
         * passes because isAboveMax uses a strict comparison.
         */
        val isSubmittable: Boolean
            get() = amount >= minTopUpAmount && !isAboveMax && !loading

        /**
         * A missing maximum means no upper limit: with a maximum of 500, an amount of 600 is above
         * it and 500 is not.
         */
        val isAboveMax: Boolean
            get() = maxTopUpAmount?.let { amount > it } ?: false

        /**
         * Compares the balance with the total for the smallest allowed top-up, not with the
         * entered amount, so it flags when no top-up at all is affordable.
         */
        private val isInsufficientBalance: Boolean
            get() = feePercentage?.let { feePercentage ->
                myPinsBalance < minTopUpAmount?.calculateTotal(feePercentage)
            } ?: false
    }

    /**
     * Read-only view of the form state; as with any StateFlow, a new collector first receives the
     * current snapshot.
     */
    val formDataFlow: Flow<FormData> get() = _formDataState

    /**
     * Header data for the screen; unlike FormData its fields are already formatted texts.
     */
    data class InitialData(
        val ixvalorAccountBalance: TextResource,
        val targetAccountBalance: TextResource,
        val currency: SimpleTextResource,
        val feePercentage: IdTextResource,
        val loading: Boolean,
        val isFormVisible: Boolean,
        val error: TextResource? = null,
    ) {
        companion object {
            /**
             * Loading state shown before the first fetch completes: placeholders, a zero fee
             * percentage and the form hidden.
             */
            fun createDefault(): InitialData {
                return InitialData(
                    ixvalorAccountBalance = SimpleTextResource("--.--"),
                    targetAccountBalance = SimpleTextResource("--.--"),
                    currency = SimpleTextResource(""),
                    feePercentage = IdTextResource(
                        id = ResourceIds.topUpFeePercentage,
                        args = listOf(PercentageTextResource(percentage = BigDecimal.ZERO)),
                    ),
                    loading = true,
                    isFormVisible = false,
                )
            }
        }
    }

    val initialData: Flow<InitialData> get() = _initialDataState

    private val _formDataState: MutableStateFlow<FormData> = MutableStateFlow(FormData())
    private val _initialDataState: MutableStateFlow<InitialData> = MutableStateFlow(InitialData.createDefault())
    /**
     * With a rendezvous channel, send suspends until a collector of events takes the event, and
     * receiveAsFlow hands each event to one collector only, so events are not replayed.
     */
    private val _uiEvents = Channel<TopUpEvent>(Channel.RENDEZVOUS)
    val events = _uiEvents.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Every emission of the logged-in states triggers a fresh fetch, refreshing header and
            // limits; the collection lives as long as viewModelScope.
            session.getLoggedInStates().collect {
                val topUpInit = client.fetchTopUpInit()
                topUpInit.onSuccess { topUp ->
                    _initialDataState.update { state ->
                        state.copy(
                            loading = false,
                            isFormVisible = true,
                            error = null,
                            ixvalorAccountBalance = TextResource.MonetaryAmountTextResource(
                                amount = topUp.myPinsBalance.amount,
                                currency = topUp.myPinsBalance.currency,
                            ),
                            targetAccountBalance = TextResource.MonetaryAmountTextResource(
                                amount = topUp.targetBalance.amount,
                                currency = topUp.targetBalance.currency,
                            ),
                            currency = SimpleTextResource(topUp.targetBalance.currency),
                            feePercentage = IdTextResource(
                                id = ResourceIds.topUpFeePercentage,
                                args = listOf(PercentageTextResource(topUp.feePercentage))
                            )
                        )
                    }
                    // Only server-derived fields are copied, so an amount already typed survives a
                    // refetch, while its fee and total are recomputed only on the next
                    // onAmountChanged.
                    _formDataState.update { state ->
                        state.copy(
                            feePercentage = topUp.feePercentage,
                            currency = topUp.targetBalance.currency,
                            maxTopUpAmount = topUp.amountMaximal,
                            minTopUpAmount = topUp.amountMinimal,
                            isInputFieldEnabled = true,
                            myPinsBalance = topUp.myPinsBalance.amount,
                            targetBalance = topUp.targetBalance.amount,
                        )
                    }
                }
                // On failure the header shows the error and hides the form, while FormData keeps
                // any values from an earlier successful fetch.
                topUpInit.onFailure { throwable ->
                    _initialDataState.update { state ->
                        state.copy(
                            loading = false,
                            error = throwable.toErrorText(),
                            isFormVisible = false,
                        )
                    }
                }
            }
        }
    }

    /**
     * Called on each edit of the amount field; fee and total come from FeeCalculator with the
     * current fee percentage, or zero before init has delivered one.
     */
    fun onAmountChanged(rawAmount: String?) {
        _formDataState.update { state ->
            val amount = rawAmount.parseBigDecimalOrZero()
            val feePercentage = state.feePercentage ?: BigDecimal.ZERO
            // onAmountChanged becomes false for null or empty input, which suppresses the
            // validation messages in feeText.
            state.copy(
                amount = amount,
                totalAmount = FeeCalculator.calculateTotal(amount, feePercentage),
                feeAmount = FeeCalculator.calculateFee(amount, feePercentage),
                onAmountChanged = !rawAmount.isNullOrEmpty(),
            )
        }
    }

    fun onTopUpClicked() {
        // Guards against double submission: a click while loading returns before tracking or
        // sending anything.
        if (_formDataState.value.loading) return
        tracker.trackTopUpClicked()
        _formDataState.update {
            it.copy(
                loading = true,
                isInputFieldEnabled = false,
            )
        }
        viewModelScope.launch {
            // Reads the state after the loading flag was set; currency and feePercentage are
            // expected to be non-null, as they are once init has succeeded.
            val result = _formDataState.value.let { data ->
                client.topUp(
                    amount = data.amount,
                    currency = data.currency!!,
                    feePercentage = data.feePercentage!!,
                    feeAmount = data.feeAmount,
                    totalAmount = data.totalAmount,
                )
            }
            // Success and failure are exclusive in a Result, so exactly one of these two branches
            // sends an event.
            if (result.isSuccess) {
                tracker.trackTopUpSuccess()
                _uiEvents.send(TopUpEvent.TopUpSuccess)
            }
            result.exceptionOrNull()?.let {
                tracker.trackTopUpError(it)
                _uiEvents.send(TopUpEvent.TopUpError(it))
            }
            // Runs only after the event send returns, which with the rendezvous channel means
            // after a collector took the event; until then the form stays loading with input
            // disabled.
            _formDataState.update {
                it.copy(
                    loading = false,
                    isInputFieldEnabled = true,
                )
            }
        }
    }
}
