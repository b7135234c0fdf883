/*
 * Shows the data consent screen and turns its input into view model events. Each resume subscribes
 * to the view model's state, letting every state render itself onto this fragment. It then feeds
 * viewModel.events with one event built from the arguments and the navigation controller's
 * previous canceled flag, followed by one event per button click. Pause drops both subscriptions,
 * so each resume sends that first event again.
 */
package at.ixvalor.android.authentication.dataconsent

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.readPreviousResultCanceled
import at.ixvalor.android.core.common.util.WindowInsetsHelper
import app.view.click.ViewClickObservable
import databinding.FragmentDataConsentBinding
import app.ui.fragment.ToolbarFragment
import app.helpers.ActivityUtils
import result.mapping.BooleanFlag
import rx.Observable
import rx.subscriptions.CompositeSubscription
import app.text.Alerter

class DataConsentFragment : ToolbarFragment(LayoutResources.fragment_data_consent) {

    /**
     * clear() unsubscribes everything but keeps the composite usable, so the next onResume can add
     * to it again.
     */
    private val disposables = CompositeSubscription()
    private val bindingDelegate: FragmentViewBindingDelegate<FragmentDataConsentBinding> =
        FragmentViewBindingDelegate(FragmentDataConsentBinding::class.java, this)
    private val binding: FragmentDataConsentBinding by bindingDelegate

    /**
     * Must be assigned before onResume reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DataConsentViewModel

    lateinit var tracker: Alerter

    /**
     * Each left-button click rebuilds its event from the fragment arguments; requireArguments()
     * throws if none were set.
     */
    private fun allowEvents(): Observable<DataConsentEvent> = ViewClickObservable.clicks(binding.leftButton)
        .map { AuthenticatedEvent.fromBundle(requireArguments()) }

    private fun editEvents(): Observable<DataConsentEvent> = ViewClickObservable.clicks(binding.rightButton)
        .map { ContinueEvent() }

    private fun mergeEvents(resultCanceled: Boolean?): Observable<DataConsentEvent> = Observable.merge(
        resultEvent(resultCanceled), allowEvents(), editEvents()
    )

    private fun resultEvent(resultCanceled: Boolean?): Observable<DataConsentEvent> {
        return ConsentCheckedEvent.fromBundle(
            requireArguments(),
            resultCanceled
        )
            .let { Observable.just<DataConsentEvent>(it) }
    }

    fun renderLoading(model: BooleanFlag) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        binding.viewLoadingBlocking.visibility = if (model.value) View.VISIBLE else View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityUtils.restoreTitle(requireActivity())
    }

    override fun onPause() {
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Subscribed before the events, so a state subscriber is already in place when the
        // immediate result event reaches the view model.
        disposables.add(viewModel.state.subscribe { state -> state.onAttached(this) })
        disposables.add(
            mergeEvents(resultCanceled = findNavController().readPreviousResultCanceled())
                .subscribe(viewModel.events)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the top inset is applied to the toolbar
        WindowInsetsHelper.applyMarginInsets(binding.toolbar, false, true, false, false)
    }
}
