/*
 * Defines the states that PayFragment renders while payment info loads. Every state carries a
 * BooleanFlag, and on attach the base class hands that flag to renderLoading. Each subclass calls
 * the base first, then one extra fragment method for an error card, the payment info or the
 * reference dialog. StateFactory returns all of them typed as FragmentValue, so callers never name
 * a subclass.
 */
package at.ixvalor.android.scan2pay.pay

import result.mapping.BooleanFlag
import result.mapping.FragmentValue

internal open class PayViewState(model: BooleanFlag) :
    FragmentValue<PayFragment, BooleanFlag>(model) {

    override fun onAttached(fragment: PayFragment) {
        super.onAttached(fragment)
        fragment.renderLoading(value)
    }

    class IdleState internal constructor() : PayViewState(BooleanFlag.idle())

    /**
     * Like every subclass, passes an idle flag, so renderLoading receives idle before
     * showErrorCard runs.
     */
    class ErrorState(private val error: Throwable) : PayViewState(BooleanFlag.idle()) {

        override fun onAttached(fragment: PayFragment) {
            super.onAttached(fragment)
            fragment.showErrorCard(error)
        }
    }

    class SuccessState(private val paymentInfo: PaymentInfo) :
        PayViewState(BooleanFlag.idle()) {

        override fun onAttached(fragment: PayFragment) {
            super.onAttached(fragment)
            fragment.renderPaymentInfo(paymentInfo)
        }
    }

    class PaymentReferenceState(private val paymentReference: String) :
        PayViewState(BooleanFlag.idle()) {

        override fun onAttached(fragment: PayFragment) {
            super.onAttached(fragment)
            fragment.showPaymentInfoDialog(paymentReference)
        }
    }

    companion object StateFactory {

        fun idleState(): FragmentValue<PayFragment, BooleanFlag> {
            return IdleState()
        }

        /**
         * The only state with a loading flag. It is a plain PayViewState, so attaching it calls
         * renderLoading and nothing else.
         */
        fun loadingState(): FragmentValue<PayFragment, BooleanFlag> {
            return PayViewState(
                BooleanFlag.loading()
            )
        }

        fun errorState(error: Throwable): FragmentValue<PayFragment, BooleanFlag> {
            return ErrorState(error)
        }

        fun successState(paymentInfo: PaymentInfo): FragmentValue<PayFragment, BooleanFlag> {
            return SuccessState(paymentInfo)
        }

        fun referenceState(
            paymentReference: String
        ): FragmentValue<PayFragment, BooleanFlag> {
            return PaymentReferenceState(paymentReference)
        }
    }
}
