/*
 * Shows the terms screen, feeds its clicks into TosViewModel and renders the states it emits.
 * Subscriptions are made in onStart and cleared in onStop, so events and states flow only while
 * the fragment is started.
 */
package at.ixvalor.android.scan2pay.tos

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import at.ixvalor.android.R
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.interceptBackPress
import at.ixvalor.android.databinding.FragmentPaymentTosBinding
import rx.Observable
import rx.subscriptions.CompositeSubscription
import app.view.click.ViewClickObservable
import java.util.concurrent.TimeUnit

class TosFragment : TosFragmentBase(R.layout.fragment_payment_tos) {

    internal val binding by FragmentViewBindingDelegate(FragmentPaymentTosBinding::class.java, this)

    private val disposables = CompositeSubscription()

    private val viewModel by viewModels<TosViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        interceptBackPress()

        // Each toggle change sets the accept button's enabled flag to match.
        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            binding.button.isEnabled = isChecked
        }
    }

    override fun onStart() {
        super.onStart()
        // Each state the view model emits is applied to this fragment through onAttached.
        disposables.add(viewModel.state.subscribe { it.onAttached(this) })

        disposables.add(mergedEvents().subscribe(viewModel.actions))
    }

    override fun onStop() {
        // clear, unlike unsubscribe, leaves the composite reusable, so the next onStart can add
        // new subscriptions.
        disposables.clear()
        super.onStop()
    }

    private fun mergedEvents(): Observable<Any> = Observable.merge(
        infoEvents(), tosEvents(), acceptEvents()
    )

    /**
     * throttleFirst keeps the first click and drops further clicks within 300 ms, so taps at 0,
     * 100 and 350 ms yield two events.
     */
    private fun infoEvents(): Observable<TosCloseAction> =
        ViewClickObservable.clicks(binding.titleText).throttleFirst(300, TimeUnit.MILLISECONDS).map { TosCloseAction }

    private fun tosEvents(): Observable<TosContentAction> =
        ViewClickObservable.clicks(binding.subtitleText).throttleFirst(300, TimeUnit.MILLISECONDS)
            .map { TosContentAction }

    /**
     * The event carries the toggle state read at the moment of the click.
     */
    private fun acceptEvents(): Observable<AcceptEvent> =
        ViewClickObservable.clicks(binding.button).throttleFirst(300, TimeUnit.MILLISECONDS)
            .map { AcceptEvent(binding.toggle.isChecked) }
}
