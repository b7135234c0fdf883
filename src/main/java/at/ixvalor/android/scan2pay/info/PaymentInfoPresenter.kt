/*
 * Represents each state of the payment info screen as a presenter that acts on the fragment when
 * it is attached. The Factory builds these states. Every subclass first runs the base onAttached,
 * which passes its flag to updateLoading. It then performs one action: hiding views, showing info
 * or an error, navigating back, or navigating to another destination.
 */
package at.ixvalor.android.scan2pay.info

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.core.common.extensions.navigate
import at.ixvalor.android.core.common.extensions.navigateUpOrFinish
import result.mapping.BooleanFlag
import result.mapping.FragmentValue

open class PaymentInfoPresenter(model: BooleanFlag) :
    FragmentValue<PaymentInfoFragment, BooleanFlag>(model) {

    /**
     * Every state runs this before its own action, so the loading indicator is always refreshed
     * from the flag first. Only loading() passes BooleanFlag.loading(); every other state passes
     * BooleanFlag.idle().
     */
    override fun onAttached(view: PaymentInfoFragment) {
        super.onAttached(view)

        view.updateLoading(value)
    }

    companion object Factory {

        /**
         * The idle state is the Scan subclass, which also hides the binding's views instead of
         * only clearing the loading flag.
         */
        fun idle(): FragmentValue<PaymentInfoFragment, BooleanFlag> {
            return Scan()
        }

        /**
         * This is the only state built directly from the base class, so attaching it changes
         * nothing but the loading flag.
         */
        fun loading(): FragmentValue<PaymentInfoFragment, BooleanFlag> {
            return PaymentInfoPresenter(BooleanFlag.loading())
        }

        fun navigateBack(): FragmentValue<PaymentInfoFragment, BooleanFlag> {
            return NavigateBack()
        }

        fun error(error: Throwable): FragmentValue<PaymentInfoFragment, BooleanFlag> {
            return ShowError(error)
        }

        fun toPayment(reference: String): FragmentValue<PaymentInfoFragment, BooleanFlag> {
            return ToPayment(reference)
        }

        fun toAuthorization(authContextId: String): FragmentValue<PaymentInfoFragment, BooleanFlag> {
            return ToAuthorization(authContextId)
        }

        fun showInfo(paymentInfo: PaymentInfo): FragmentValue<PaymentInfoFragment, BooleanFlag> {
            return ShowInfo(paymentInfo)
        }

        fun toTermsAndConditions(): FragmentValue<PaymentInfoFragment, BooleanFlag> {
            return ToTermsAndConditions()
        }
    }

    class Scan : PaymentInfoPresenter(BooleanFlag.idle()) {
        override fun onAttached(view: PaymentInfoFragment) {
            super.onAttached(view)
            view.binding.hideViews()
        }
    }

    class NavigateBack : PaymentInfoPresenter(BooleanFlag.idle()) {
        override fun onAttached(view: PaymentInfoFragment) {
            super.onAttached(view)
            // Leaves the screen through the fragment's NavController, handing the host activity to
            // navigateUpOrFinish.
            view.findNavController().navigateUpOrFinish(view.requireActivity())
        }
    }

    class ShowError(private val error: Throwable) :
        PaymentInfoPresenter(BooleanFlag.idle()) {

        override fun onAttached(view: PaymentInfoFragment) {
            super.onAttached(view)
            view.showError(error)
        }
    }

    class ShowInfo(private val paymentInfo: PaymentInfo) :
        PaymentInfoPresenter(BooleanFlag.idle()) {

        override fun onAttached(view: PaymentInfoFragment) {
            super.onAttached(view)
            view.showPaymentInfo(paymentInfo)
        }
    }

    class ToPayment(private val reference: String) :
        PaymentInfoPresenter(BooleanFlag.idle()) {

        override fun onAttached(view: PaymentInfoFragment) {
            super.onAttached(view)
            // The reference is passed unchanged as the argument of the pay action.
            val direction = PaymentInfoNavDirections.actionPaymentInfoToPay(reference)
            view.navigate(direction)
        }
    }

    class ToAuthorization(private val authContextId: String) :
        PaymentInfoPresenter(BooleanFlag.idle()) {

        override fun onAttached(view: PaymentInfoFragment) {
            super.onAttached(view)
            val direction =
                PaymentInfoNavDirections.actionPaymentInfoToAuthorization(authContextId)
            view.navigate(direction)
        }
    }

    class ToTermsAndConditions : PaymentInfoPresenter(BooleanFlag.idle()) {
        override fun onAttached(view: PaymentInfoFragment) {
            super.onAttached(view)
            // Unlike the pay and authorization states, this action carries no argument.
            val direction: NavDirections = PaymentInfoNavDirections.actionPaymentInfoToTermsAndConditions()
            view.navigate(direction)
        }
    }

}
