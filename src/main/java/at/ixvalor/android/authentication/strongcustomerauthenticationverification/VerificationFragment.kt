/*
 * Shows the details of one verification request and lets the user accept or decline it, wired to
 * VerificationViewModel2 through Rx streams. On resume, the view model's state is subscribed and
 * drawn by render, which then calls back into renderContent through the UiModel. The merged user
 * events are subscribed into viewModel.events: an initial InitializeEvent, accept and decline
 * clicks, and up navigation mapped to CloseEvent. Both subscriptions live only between onResume
 * and onPause, so each resume subscribes again.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.format.setButtonText
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import com.jakewharton.rxrelay.PublishRelay
import databinding.FragmentStrongCustomerAuthenticationPushnotificationVerificationBinding
import rx.subscriptions.CompositeSubscription
import app.ui.fragment.ToolbarFragment
import resources.setDrawableResource
import rx.Observable
import app.view.click.ViewClickObservable

class VerificationFragment : ToolbarFragment(LayoutResources.fragmentVerification) {
    private val binding by FragmentViewBindingDelegate(
        FragmentStrongCustomerAuthenticationPushnotificationVerificationBinding::class.java,
        this
    )

    /**
     * Bridges up-navigation menu callbacks into the Rx event stream, where they become
     * CloseEvents.
     */
    private val menuItemRelay = PublishRelay.create<MenuItem>()

    /**
     * Both view model and alerter must be set before onResume, since that is where they are first
     * used.
     */
    lateinit var viewModel: VerificationViewModel2
    lateinit var bottomSheetAlerter: BottomSheetAlerter

    private val disposables = CompositeSubscription()
    /**
     * Kept from onViewCreated so that onResume can build InitializeEvent from it on every
     * subscription.
     */
    private var savedInstanceState: Bundle? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.savedInstanceState = savedInstanceState
        // Tied to the view lifecycle and active only while RESUMED, so up clicks reach the relay
        // only while the event subscription exists.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

                // Up navigation is forwarded into the event stream
                override fun onMenuItemSelected(item: MenuItem): Boolean {
                    if (item.itemId == android.R.id.home) {
                        menuItemRelay.call(item)
                        return true
                    }
                    return false
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    /**
     * Observable.just emits once per subscription, so every resume sends a fresh InitializeEvent
     * built from the saved state and the activity intent.
     */
    private fun initializeEvents(savedInstanceState: Bundle?): Observable<InitializeEvent> = Observable.just(InitializeEvent.fromIntent(savedInstanceState, requireActivity().intent))

    /**
     * The token is read from the activity intent on each click, not once when the stream is built.
     */
    private fun acceptEvents(): Observable<AcceptEvent> = ViewClickObservable.clicks(binding.btnAccept).map { AcceptEvent.fromIntent(requireActivity().intent) }

    private fun declineEvents(): Observable<DeclineEvent> = ViewClickObservable.clicks(binding.btnDecline).map { DeclineEvent.fromIntent(requireActivity().intent) }

    private fun events(savedInstanceState: Bundle?): Observable<Any> = Observable.merge(
        acceptEvents(),
        declineEvents(),
        initializeEvents(savedInstanceState),
        menuItemRelay.map { CloseEvent.create() }
    )

    private fun render(uiModel: UiModel) {
        // The loading overlay is visible only while the model reports work in progress.
        binding.loadingOverlay.visibility = if (uiModel.inProgress) View.VISIBLE else View.GONE
        uiModel.render(this)
    }

    internal fun renderContent(content: UiModel.Content) {
        binding.tvTitle.setTextViewText(content.title)

        binding.contentFirst.binding.secondText.setTextViewText(content.row1.title)
        binding.contentFirst.binding.firstText.setTextViewText(content.row1.subtitle)
        binding.contentFirst.binding.secondIcon.setDrawableResource(content.row1.icon)

        binding.contentSecond.binding.secondText.setTextViewText(content.row2.title)
        binding.contentSecond.binding.firstText.setTextViewText(content.row2.subtitle)
        binding.contentSecond.binding.secondIcon.setDrawableResource(content.row2.icon)

        // Row 3 is optional; when it is null, both that row and the divider above it are hidden.
        if (content.row3 != null) {
            binding.contentThird.binding.secondText.setTextViewText(content.row3.title)
            binding.contentThird.binding.firstText.setTextViewText(content.row3.subtitle)
            binding.contentThird.binding.secondIcon.setDrawableResource(content.row3.icon)
        } else {
            binding.dividerBottom.visibility = View.GONE
            binding.contentThird.visibility = View.GONE
        }

        binding.btnAccept.setButtonText(content.btnAccept)
        binding.btnDecline.setButtonText(content.btnDecline)
    }

    fun showError(error: Throwable) {
        bottomSheetAlerter.showThrowableError(error)
    }

    override fun onPause() {
        // clear unsubscribes both streams but leaves the CompositeSubscription usable, so onResume
        // can add new ones.
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A new state subscription is made on every resume, so render runs again with whatever the
        // view model emits.
        disposables.add(viewModel.state.subscribe { render(it) })
        // Events are sent directly into the view model's event consumer.
        disposables.add(events(savedInstanceState).subscribe(viewModel.events))
    }

    companion object
}
