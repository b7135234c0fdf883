/*
 * View states for ScannerFragment: each state acts on the fragment when attached, first passing
 * its flag to renderState and then running any extra step of its subclass. The Factory companion
 * builds them; only the loading state carries BooleanFlag.loading(), while the idle, error and
 * redirect states carry the idle flag.
 */
package at.ixvalor.android.scan2pay.scanner

import result.mapping.BooleanFlag
import result.mapping.FragmentValue

internal open class ScannerViewState(model: BooleanFlag) :
    FragmentValue<ScannerFragment, BooleanFlag>(model) {

    override fun onAttached(fragment: ScannerFragment) {
        super.onAttached(fragment)
        fragment.renderState(value)
    }

    companion object Factory {
        fun idle(): FragmentValue<ScannerFragment, BooleanFlag> = IdleState()
        fun loading(): FragmentValue<ScannerFragment, BooleanFlag> =
            ScannerViewState(BooleanFlag.loading())

        fun error(error: Throwable): FragmentValue<ScannerFragment, BooleanFlag> =
            ErrorState(error)

        fun redirect(paymentUrl: String): FragmentValue<ScannerFragment, BooleanFlag> =
            RedirectState(paymentUrl)
    }

    class IdleState : ScannerViewState(BooleanFlag.idle())

    class ErrorState(private val error: Throwable) :
        ScannerViewState(BooleanFlag.idle()) {

        /**
         * The error is shown only after the idle flag has been rendered by the parent.
         */
        override fun onAttached(fragment: ScannerFragment) {
            super.onAttached(fragment)
            fragment.showError(error)
        }
    }

    class RedirectState(private val paymentUrl: String) :
        ScannerViewState(BooleanFlag.idle()) {

        /**
         * The camera is unbound before navigating to the payment info for paymentUrl.
         */
        override fun onAttached(fragment: ScannerFragment) {
            super.onAttached(fragment)
            fragment.unbindCamera()
            fragment.navigateToPaymentInfo(paymentUrl)
        }
    }
}
