/*
 * Shows the details of one payment and lets the user submit it, working against PayViewModel in a
 * loop. Events go in: one LoadPaymentEvent per subscription, plus a Submit for each button tap.
 * States come back, and each state calls the public render and show methods here. Both streams are
 * subscribed in onStart and cleared in onStop, so events and rendering only flow while the
 * fragment is started. A fragment result from the PIN top-up flow triggers a success alert when it
 * reports success.
 */
package at.ixvalor.android.scan2pay.pay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.resources2.ResourceIds
import app.ui.binding.ListScreenBinding
import app.view.click.ViewClickObservable
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToDirections
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import rx.subscriptions.CompositeSubscription
import result.mapping.BooleanFlag
import rx.Observable
import java.math.BigDecimal

class PayFragment : Hilt_PayFragment(LayoutResources.fragment_payment) {

    lateinit var paymentInfoModelMapper: PaymentInfoModelMapper

    lateinit var restApiErrorMessageUtil: ErrorMessageFormatter

    lateinit var alerter: BottomSheetAlerter

    private val disposables = CompositeSubscription()
    private val viewModel: PayViewModel by viewModels()

    private val binding: ListScreenBinding by FragmentViewBindingDelegate(ListScreenBinding::class.java, this)

    /**
     * Both sources feed the same actions observer, so the view model sees load and submit events
     * interleaved in the order they occur.
     */
    private fun mergeEvents(): Observable<Any> = Observable.merge(
        deferDefault(),
        mapPaymentReference()
    )

    /**
     * Each subscription made in onStart emits LoadPaymentEvent once, so every return to the
     * started state asks the view model to load again.
     */
    private fun deferDefault(): Observable<LoadPaymentEvent> = Observable
        .defer { justDefault() }

    private fun justDefault(): Observable<LoadPaymentEvent> = Observable.just(LoadPaymentEvent)

    private fun mapPaymentReference(): Observable<Submit> {
        return ViewClickObservable.clicks(binding.button)
            .map {
                // The payment reference is read from the fragment arguments at tap time;
                // requireArguments throws if the fragment was created without arguments.
                val paymentReference = PayFragmentArgs.fromBundle(requireArguments()).paymentReference
                Submit(paymentReference)
            }
    }

    fun renderLoading(loading: BooleanFlag) {
        binding.progressBar.visibility = if (loading.value) View.VISIBLE else View.GONE
        // Hiding the content here is undone by binding.show() in renderPaymentInfo, so the details
        // stay hidden until payment info arrives.
        binding.hide()
    }

    fun renderProgress(progress: BooleanFlag) {
        binding.loadingOverlay.visibility = if (progress.value) View.VISIBLE else View.GONE
    }

    fun showError(throwable: Throwable) {
        alerter.showThrowableError(throwable)
    }

    fun showNotEnoughMoneyError() {
        alerter.showError(
            header = TextResource.IdTextResource(ResourceIds.s2p_pay_payment_error_insufficient_funds_title),
            message = TextResource.IdTextResource(ResourceIds.s2p_pay_payment_error_insufficient_funds_message1),
            primaryButtonTitle = TextResource.IdTextResource(ResourceIds.s2p_pay_payment_error_insufficient_funds_button1),
            primaryButtonAction = {
                navigateToDirections(PayFragmentDirections.actionPaymentToPinTopUp())
            }
        )
    }

    fun renderPaymentInfo(paymentInfo: PaymentInfo) {
        binding.show()
        val paymentInfoModel: PaymentInfoModel = paymentInfoModelMapper.toModel(paymentInfo)
        binding.textLabel9.text = paymentInfoModel.merchantName
        binding.textLabel1.text = paymentInfoModel.amountFormatted
        binding.textLabel2.text = paymentInfoModel.amountCurrency
        // compareTo is used instead of equals because BigDecimal equals is scale-sensitive: 0.00
        // must count as zero. Example: a surcharge of 0.50 with a bonus of 0 shows rowTwo and the
        // footer and hides rowOne. A positive bonus with no surcharge shows rowTwo and rowOne and
        // hides the footer.
        if (paymentInfo.surcharge.compareTo(BigDecimal.ZERO) > 0 || paymentInfo.bonusAmount.compareTo(BigDecimal.ZERO) > 0) {
            binding.rowTwo.visibility = View.VISIBLE
            binding.textLabel7.text = paymentInfoModel.currentPaymentFormatted
            binding.textLabel8.text = paymentInfoModel.customerCurrency
            binding.dividerBottom.visibility = View.VISIBLE
        } else {
            binding.dividerBottom.visibility = View.GONE
            binding.rowTwo.visibility = View.GONE
        }
        if (paymentInfo.bonusAmount.compareTo(BigDecimal.ZERO) > 0) {
            binding.rowOne.visibility = View.VISIBLE
            binding.textLabel5.text = paymentInfoModel.bonusAmountFormatted
            binding.textLabel6.text = paymentInfoModel.customerCurrency
        } else {
            binding.rowOne.visibility = View.GONE
        }
        if (paymentInfo.surcharge.compareTo(BigDecimal.ZERO) > 0) {
            binding.footer.visibility = View.VISIBLE
            binding.textLabel10.text = paymentInfoModel.transactionFeeFormatted
            binding.textLabel11.text = paymentInfoModel.customerCurrency
        } else {
            binding.footer.visibility = View.GONE
        }
        // Unlike the optional rows, the amount-to-be-paid row is filled on every call.
        binding.textLabel3.text = paymentInfoModel.amountToBePaidFormatted
        binding.textLabel4.text = paymentInfoModel.customerCurrency
    }

    fun showPaymentInfoDialog(paymentReference: String) {
        // The primary action navigates to the payment info screen and passes along the same
        // payment reference.
        alerter.showError(
            message = TextResource.IdTextResource(ResourceIds.s2p_pay_no_pin_top_up_error_message1),
            primaryButtonAction = {
                val action = PayFragmentDirections.actionPaymentPayToPaymentInfo(paymentReference)
                navigateToDirections(action)
            }
        )
    }

    fun showErrorCard(throwable: Throwable) {
        // The formatter turns the throwable into the text shown in the card body. This is separate
        // from showError, which reports through the bottom-sheet alerter.
        val message = restApiErrorMessageUtil.errorMessageFor(throwable)
        binding.emptyCard
            .apply { show() }
            .binding.htmlBody.text = message
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered again on every resume; registering again under the same key
        // replaces the earlier listener. The bundle must carry a Boolean under the success key, or
        // the cast fails.
        setFragmentResultListener(
            "key_pin_top_up"
        ) { _: String, bundle: Bundle ->
            if (bundle["key_pin_top_up_successful"] as Boolean) {
                alerter.showSuccess(
                    header = TextResource.IdTextResource(ResourceIds.s2p_pay_no_pin_payment_success_title),
                    primaryButtonTitle = TextResource.IdTextResource(ResourceIds.s2p_pay_no_pin_payment_success_button1),
                    message = TextResource.IdTextResource(ResourceIds.s2p_pay_no_pin_payment_success_message1)
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Each emitted state receives this fragment and decides which render or show method to
        // call.
        disposables.add(viewModel.states.subscribe { attachment -> attachment.onAttached(this) })
        disposables.add(mergeEvents().subscribe(viewModel.actions))
    }

    override fun onStop() {
        // clear() unsubscribes everything but leaves the composite usable, so the next onStart can
        // add new subscriptions to it.
        disposables.clear()
        super.onStop()
    }
}
