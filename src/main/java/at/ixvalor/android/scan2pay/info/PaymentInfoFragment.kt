/*
 * Shows a payment's details driven by a view model, and sends navigation and user events back to
 * it. Each onStart subscribes to the view model's state stream and hands every emitted state this
 * fragment through onAttached. It also pipes the merged event stream into the view model's
 * actions. The events are one init event built from the previous screen's navigation results, plus
 * throttled login clicks. onStop drops both subscriptions, so nothing is delivered while the
 * fragment is stopped.
 */
package at.ixvalor.android.scan2pay.info

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import rx.subscriptions.CompositeSubscription
import app.view.click.ViewClickObservable
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.getPreviousBooleanResult
import at.ixvalor.android.core.common.extensions.getPreviousResultCanceled
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import app.ui.binding.DetailsBinding
import result.mapping.BooleanFlag
import rx.Observable
import java.util.concurrent.TimeUnit

class PaymentInfoFragment :
    InjectablePaymentInfoFragment(LayoutResources.fragment_payment_info) {

    lateinit var paymentInfoModelMapper: PaymentInfoModelMapper

    lateinit var restApiErrorMessageUtil: ErrorMessageFormatter

    lateinit var bottomSheetAlerter: BottomSheetAlerter

    private val disposables = CompositeSubscription()
    private val viewModel: PaymentInfoViewModel by viewModels()
    internal val binding: DetailsBinding by FragmentViewBindingDelegate(DetailsBinding::class.java, this)

    /**
     * Deferred so the previous entry's results are read at subscription time, yielding exactly one
     * InitEvent for each onStart.
     */
    private val navigationResults: Observable<InitEvent>
        get() = Observable.defer { createNavigationResult(this) }

    // Login button clicks, throttled and carrying the auth context stored in the button's tag
    private val loginEvents: Observable<LoginEvent>
        get() = ViewClickObservable
            .clicks(binding.button)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .map { LoginEvent(binding.button.tag as String) }

    private val mergedEvents: Observable<Any>
        get() = Observable.merge<Any>(navigationResults, loginEvents)

    /**
     * Packs the canceled flag and the authentication-success boolean, both read from the nav
     * controller's previous result, into the single init event.
     */
    private fun createNavigationResult(fragment: PaymentInfoFragment): Observable<InitEvent> {
        val navController = fragment.findNavController()
        return Observable.just(
            InitEvent(
                navController.getPreviousResultCanceled(),
                navController.getPreviousBooleanResult("key_result_authentication_successful")
            )
        )
    }

    /**
     * A true flag shows the spinner, and a false one removes it from layout with GONE rather than
     * INVISIBLE.
     */
    fun updateLoading(model: BooleanFlag) {
        binding.progressBar.visibility = if (model.value) View.VISIBLE else View.GONE
    }

    fun showPaymentInfo(paymentInfo: PaymentInfo) {
        binding.showViews()

        val model = paymentInfoModelMapper.toModel(paymentInfo)

        binding.footerText.text = model.merchantName
        binding.headerText.text = model.amountFormatted
        binding.bodyText.text = model.amountCurrency
        binding.amountText.text = model.amountToBePaidFormatted
        binding.statusText.text = model.amountToBePaidCurrency
        // loginEvents casts this tag to String, so login clicks rely on this having run with an
        // auth context id.
        binding.button.tag = model.authContextId
    }

    fun showError(error: Throwable) {
        val message = restApiErrorMessageUtil.errorMessageFor(error)

        val emptyCard = binding.emptyCard
        emptyCard.show()
        emptyCard.binding.htmlBody.text = message
    }

    override fun onStart() {
        super.onStart()
        disposables.add(viewModel.state.subscribe { state -> state.onAttached(this) })
        disposables.add(mergedEvents.subscribe(viewModel.actions))
    }

    override fun onStop() {
        // clear, unlike unsubscribe, leaves the composite reusable, which the next onStart needs
        // when it adds new subscriptions.
        disposables.clear()
        super.onStop()
    }
}
