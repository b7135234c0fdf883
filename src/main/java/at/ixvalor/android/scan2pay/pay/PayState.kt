/*
 * Drives the pay screen from state objects: each state wraps a loading flag, and when attached to
 * a PayFragment the base class renders that flag as progress before a subclass runs its own screen
 * action. The FACTORY companion builds the loading, idle, submit and error states, while
 * SuccessState is built directly. Every subclass passes the idle flag, so only the plain loading
 * state shows progress.
 */
package at.ixvalor.android.scan2pay.pay

import at.ixvalor.android.ViewIds
import at.ixvalor.android.core.common.extensions.navigateToIdWithArgs
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.PscStatusFragmentArgs
import at.ixvalor.android.core.ui.status.StatusView
import app.resources2.ResourceIds
import result.mapping.BooleanFlag as LoadingState
import result.mapping.FragmentValue as ModelRenderer

open class PayState(model: LoadingState) : ModelRenderer<PayFragment, LoadingState>(model) {

    /**
     * Subclasses call this before their own action, so the progress indicator is already updated
     * when a dialog, error or navigation follows.
     */
    override fun onAttached(fragment: PayFragment) {
        super.onAttached(fragment)
        fragment.renderProgress(value)
    }

    companion object FACTORY {
        fun loading(): ModelRenderer<PayFragment, LoadingState> = PayState(LoadingState.loading())
        fun idle(): ModelRenderer<PayFragment, LoadingState> = IdleState()
        fun submit(paymentReference: String): ModelRenderer<PayFragment, LoadingState> =
            SubmitState(paymentReference)

        fun error(error: Throwable): ModelRenderer<PayFragment, LoadingState> = ErrorState(error)
    }

    class IdleState : PayState(LoadingState.idle()) {

        override fun onAttached(fragment: PayFragment) {
            super.onAttached(fragment)
            fragment.showNotEnoughMoneyError()
        }
    }

    /**
     * Holds the reference so the payment info dialog can show it once the state attaches.
     */
    class SubmitState(private val paymentReference: String) :
        PayState(LoadingState.idle()) {

        override fun onAttached(fragment: PayFragment) {
            super.onAttached(fragment)
            fragment.showPaymentInfoDialog(paymentReference)
        }
    }

    /**
     * Keeps the failure so the fragment can present it when the state attaches.
     */
    class ErrorState(private val error: Throwable) :
        PayState(LoadingState.idle()) {

        override fun onAttached(fragment: PayFragment) {
            super.onAttached(fragment)
            fragment.showError(error)
        }
    }

    class SuccessState : PayState(LoadingState.idle()) {

        override fun onAttached(fragment: PayFragment) {
            super.onAttached(fragment)
            // Opens the shared status screen with success texts; FINISH_ACTIVITY makes closing
            // that screen end the whole activity rather than return to the pay screen.
            fragment.navigateToIdWithArgs(
                ViewIds.statusDestination,
                PscStatusFragmentArgs.Builder(
                    PscStatusFragment.Args(
                        statusType = StatusView.StatusType.SUCCESS,
                        headerStringRes = ResourceIds.successHeadline,
                        messageTextResource = TextResource.IdTextResource(ResourceIds.successDescription),
                        buttonTextResource = ResourceIds.successButton,
                        closeBehavior = PscStatusFragment.Args.CloseBehavior.FINISH_ACTIVITY
                    )
                ).build().toBundle()
            )
        }
    }
}
