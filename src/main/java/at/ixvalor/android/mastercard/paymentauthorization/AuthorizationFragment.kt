/*
 * Feeds the view model one event stream built from an initial event taken from the activity intent
 * and from clicks on the two buttons, and hands each state the view model emits back to this
 * fragment through its onAttached. Both subscriptions are made in onResume and dropped in onPause,
 * so events and results flow only while the fragment is resumed. viewModel and bottomSheetAlerter
 * are lateinit and must be assigned before the first onResume.
 */
package at.ixvalor.android.mastercard.paymentauthorization

import android.view.View
import app.ui.binding.PaymentDetailsBinding
import app.ui.fragment.ToolbarFragment
import app.view.click.ViewClickObservable
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import rx.subscriptions.CompositeSubscription
import result.mapping.BooleanFlag
import rx.Observable

class AuthorizationFragment : ToolbarFragment(LayoutResources.mastercardPaymentAuthorization) {

    companion object

    val binding: PaymentDetailsBinding by FragmentViewBindingDelegate(PaymentDetailsBinding::class.java, this)
    /**
     * Holds both resume-time subscriptions; clear() unsubscribes them but leaves the container
     * usable for the next onResume.
     */
    private val disposables = CompositeSubscription()

    lateinit var viewModel: AuthorizationViewModel

    lateinit var bottomSheetAlerter: BottomSheetAlerter

    /**
     * The intent is read at click time, so each click builds a fresh AcceptEvent from the current
     * activity intent.
     */
    private fun acceptEvents(): Observable<AcceptEvent> =
        ViewClickObservable.clicks(binding.firstButton).map { AcceptEvent.fromIntent(requireActivity().intent) }

    /**
     * The second button produces a RejectEvent.
     */
    private fun declineEvents(): Observable<RejectEvent> =
        ViewClickObservable.clicks(binding.secondButton).map { RejectEvent.fromIntent(requireActivity().intent) }

    private fun mergeEvents(): Observable<Any> {
        // Observable.just emits as soon as it is subscribed, so the InitializeEvent is delivered
        // first, and again after every resume.
        return Observable.merge(initializeEvents(), acceptEvents(), declineEvents())
    }

    private fun initializeEvents(): Observable<InitializeEvent> {
        return Observable.just(
            InitializeEvent.fromIntent(
                requireActivity().intent
            )
        )
    }

    fun showError(error: Throwable?) {
        // Precondition: error must be non-null, otherwise the !! throws a NullPointerException.
        bottomSheetAlerter.showThrowableError(error!!)
    }

    // Shows the loading overlay while the model is flagged
    fun renderModel(model: BooleanFlag) {
        binding.loadingOverlay.visibility = if (model.value) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Results are subscribed before events, so states the view model emits in response to the
        // initial event reach this fragment.
        disposables.add(viewModel.results.subscribe { it.onAttached(this) })
        disposables.add(mergeEvents().subscribe(viewModel.getEventStream()))
    }
}
