/*
 * Turns UI actions into a stream of screen states for the payment screen. Anything passed to
 * actions goes into one relay. LoadPaymentEvent values lead to fetching payment info, and Submit
 * values lead to running the payment. Each path's results are mapped by its own reducer into
 * states, and those states are merged into states. Both paths share the saved state handle: it
 * must hold a String under paymentReference before a reference is read, and it caches loaded info
 * under payment_info.
 */
package at.ixvalor.android.scan2pay.pay

import rx.functions.Action1
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.helpers.ObservableFilters
import result.mapping.BooleanFlag
import result.mapping.FragmentValue
import result.mapping.ResultTransformer
import rx.Observable
import app.usecase.Result2
import app.usecase.Result2.Empty
import com.jakewharton.rxrelay.PublishRelay

class PayViewModel(
    getPayments: GetCustomerPayment,
    payUseCase: PayUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A PublishRelay only reaches its current subscribers, so actions sent before states is
     * subscribed are lost. Values of any type other than the two handled ones are dropped by
     * ofType.
     */
    private val actionRelay: PublishRelay<Any> =
        PublishRelay.create()

    val actions: Action1<Any>
        get() = actionRelay.asAction()

    /**
     * Starts with the idle state so that a new subscriber has something to render before any
     * action arrives.
     */
    val states: Observable<FragmentValue<PayFragment, BooleanFlag>> = Observable.merge(
        getPaymentEvents(getPayments),
        payEvents(payUseCase)
    ).startWith(PayViewState.StateFactory.idleState())

    private fun getPaymentEvents(getPayment: GetCustomerPayment): Observable<FragmentValue<PayFragment, BooleanFlag>> {
        return actionRelay.ofType(LoadPaymentEvent::class.java)
            .flatMap {
                // Reuse the payment info kept in the saved state, otherwise load it and keep it
                savedStateHandle.get<PaymentInfo>("payment_info")
                    ?.let { data -> PayViewState.SuccessState(data) }
                    ?.let { Observable.just<FragmentValue<PayFragment, BooleanFlag>>(it) }
                    ?: run {
                        // Each loaded result has its data written to payment_info before the
                        // reducer maps it. A later LoadPaymentEvent, for example after recreation,
                        // then takes the cached branch and emits no loading state.
                        Observable
                            .just(paymentReference)
                            .compose(getPayment)
                            .doOnNext { savedStateHandle.set("payment_info", it.data) }
                            .compose(paymentInfoReducer())
                    }
            }
    }

    private fun payEvents(payUseCase: PayUseCase): Observable<FragmentValue<PayFragment, BooleanFlag>> {
        // The reference here comes from the Submit action itself, not from saved state.
        return actionRelay
            .ofType(Submit::class.java)
            .map { PayUseCase.Params(it.paymentReference) }
            .compose(payUseCase)
            .compose(ObservableFilters.distinct<Result2<Empty>>())
            .compose(payReducer())
    }

    /**
     * Read again on each use. The non-null assertion throws if the key was never set in saved
     * state.
     */
    private val paymentReference: String
        get() = savedStateHandle.get<String>("paymentReference")!!

    /**
     * Success maps to PayState.SuccessState and an empty result to loading. Network errors give an
     * idle flag, and codes 2004 and 2022 give idle. Code 20004 gives a submit state with the saved
     * reference, and any other error gives an error state.
     */
    private fun payReducer(): ResultTransformer<Empty, PayFragment, BooleanFlag> {
        return ResultTransformer.ResultTransformerBuilder.of { _: Empty -> PayState.SuccessState() }
            .setEmptyCallback { PayState.FACTORY.loading() }
            .setDefaultHandler { PayState.FACTORY.error(it) }
            .putNetworkErrorValue(BooleanFlag.idle())
            .putErrorHandler(2004) { PayState.FACTORY.idle() }
            .putErrorHandler(2022) { PayState.FACTORY.idle() }
            .putErrorHandler(20004) { PayState.FACTORY.submit(paymentReference) }
            .build()
    }

    /**
     * Same scheme as payReducer, except that code 20004 yields a reference state, which makes the
     * fragment show the payment info dialog.
     */
    private fun paymentInfoReducer(): ResultTransformer<PaymentInfo, PayFragment, BooleanFlag> =
        ResultTransformer.ResultTransformerBuilder.of { response: PaymentInfo ->
            PayViewState.StateFactory.successState(response)
        }.setEmptyCallback {
            PayViewState.StateFactory.loadingState()
        }.setDefaultHandler {
            PayViewState.StateFactory.errorState(it)
        }.putNetworkErrorValue(BooleanFlag.idle())
            .putErrorHandler(20004) {
                PayViewState.StateFactory.referenceState(paymentReference)
            }.build()
}
