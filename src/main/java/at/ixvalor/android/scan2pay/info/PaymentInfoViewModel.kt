/*
 * Turns UI events pushed through actions into one stream of screen states for payment info. Events
 * go into a single relay, and four branches pick events by type and flags and are merged into
 * state, which starts with the idle value. The fetched PaymentInfo is cached in the
 * SavedStateHandle, so a restored screen shows it without fetching again. Accepted terms in
 * KeyValueStore gate both loading and payment.
 */
package at.ixvalor.android.scan2pay.info

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import at.ixvalor.android.scan2pay.KeyValueStore
import result.mapping.BooleanFlag
import result.mapping.FragmentValue
import result.mapping.ResultTransformer
import rx.Observable
import rx.functions.Action1
import com.jakewharton.rxrelay.PublishRelay

class PaymentInfoViewModel(
    getPaymentInfo: GetPaymentInfo,
    private val storage: KeyValueStore,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A PublishRelay does not replay, so events sent before state is subscribed are lost.
     */
    private val events: PublishRelay<Any> = PublishRelay.create()

    /**
     * Branches are independent: InitEvent(null, true) with terms accepted emits both a
     * payment-info state and the payment navigation.
     */
    val state: Observable<FragmentValue<PaymentInfoFragment, BooleanFlag>> =
        Observable.merge(
            resultCanceledEvents(),
            getPaymentInfoEvents(getPaymentInfo),
            loginEvents(),
            authenticationSuccessfulEvents(),
        ).startWith(PaymentInfoPresenter.idle())

    val actions: Action1<Any>
        get() = events.asAction()

    private fun getPaymentInfoEvents(paymentInfo: GetPaymentInfo): Observable<FragmentValue<PaymentInfoFragment, BooleanFlag>> {
        return events
            .ofType(InitEvent::class.java)
            .filter { it.resultCanceled == null }
            .flatMap {
                when {
                    // Cached data wins; otherwise the paymentReference is fetched, its data saved
                    // under payment_info, then mapped to a state. The !! throws if
                    // paymentReference is absent.
                    storage.hasAcceptedTerms() -> {
                        (savedStateHandle["payment_info"] as PaymentInfo?)?.let { Observable.just(PaymentInfoPresenter.showInfo(it)) }
                            ?: Observable
                                .just(savedStateHandle.get<String>("paymentReference")!!)
                                .compose(paymentInfo)
                                .doOnNext { payment -> savedStateHandle["payment_info"] = payment.data }
                                .compose(createStateMachine())
                    }
                    else -> Observable.just(PaymentInfoPresenter.toTermsAndConditions())
                }
            }
    }

    private fun loginEvents(): Observable<FragmentValue<PaymentInfoFragment, BooleanFlag>> {
        return events
            .ofType(LoginEvent::class.java)
            .map { model -> PaymentInfoPresenter.toAuthorization(model.authContextId) }
    }

    /**
     * Only an explicit true navigates back; false matches neither this nor the loading branch.
     */
    private fun resultCanceledEvents(): Observable<FragmentValue<PaymentInfoFragment, BooleanFlag>> {
        return events
            .ofType(InitEvent::class.java)
            .filter { it.resultCanceled == true }
            .map { PaymentInfoPresenter.navigateBack() }
    }

    /**
     * Payment starts only when authentication succeeded and terms are accepted.
     */
    private fun authenticationSuccessfulEvents(): Observable<FragmentValue<PaymentInfoFragment, BooleanFlag>> {
        return events
            .ofType(InitEvent::class.java)
            .filter { it.authenticationSuccessful == true }
            .filter { storage.hasAcceptedTerms() }
            .map { PaymentInfoPresenter.toPayment(savedStateHandle.get<String>("paymentReference")!!) }
    }

    /**
     * Data becomes showInfo, an empty result loading, any other error the error state; network
     * errors carry a false flag.
     */
    private fun createStateMachine(): ResultTransformer<PaymentInfo, PaymentInfoFragment, BooleanFlag> {
        return ResultTransformer.ResultTransformerBuilder
            .of<PaymentInfo, PaymentInfoFragment, BooleanFlag>(this::toSuccessState)
            .setEmptyCallback { idleState() }
            .setDefaultHandler { throwable -> toErrorState(throwable) }
            .putNetworkErrorValue(BooleanFlag.ofFalse())
            .build()
    }

    private fun toErrorState(e: Throwable): FragmentValue<PaymentInfoFragment, BooleanFlag> {
        return PaymentInfoPresenter.error(e)
    }

    private fun toSuccessState(response: PaymentInfo): FragmentValue<PaymentInfoFragment, BooleanFlag> {
        return PaymentInfoPresenter.showInfo(response)
    }

    private fun idleState(): FragmentValue<PaymentInfoFragment, BooleanFlag> {
        return PaymentInfoPresenter.loading()
    }
}
