/*
 * Screen where the user accepts the terms. Clicks on the button become accept events fed to the
 * view model, and each state it emits is handed back to this fragment through onAttached. Both
 * subscriptions are made in onResume and cleared in onPause, so events and state flow only while
 * the screen is resumed. Two subtitle texts open the terms of service and the data protection
 * notice in separate activities.
 */
package at.ixvalor.android.login.termsandconditions

import app.text.Alerter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import at.ixvalor.android.R
import at.ixvalor.android.content.domain.web.WebContentType
import at.ixvalor.android.content.ui.activity.ContentActivity
import at.ixvalor.android.content.ui.activity.TosActivity
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.databinding.FragmentAcceptMyPinsTermsAndConditionsBinding
import app.view.click.ViewClickObservable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import result.mapping.BooleanFlag
import rx.Observable
import rx.subscriptions.CompositeSubscription

@AndroidEntryPoint
class TermsAndConditionsFragment : TermsAndConditionsFragmentBase(R.layout.fragment_accept_my_pins_terms_and_conditions) {
    @Inject lateinit var pscAlerter: Alerter

    private val viewModel: TermsAndConditionsViewModel by viewModels()
    private val binding: FragmentAcceptMyPinsTermsAndConditionsBinding by FragmentViewBindingDelegate(
        FragmentAcceptMyPinsTermsAndConditionsBinding::class.java,
        this,
    )
    /**
     * clear() rather than unsubscribe() keeps this container usable for the next onResume.
     */
    private val disposables: CompositeSubscription = CompositeSubscription()

    private fun observeEvents(): Observable<TermsEvent> {
        return ViewClickObservable.clicks(binding.button).map { AcceptEvent() }
    }

    private fun setupClickListeners() =
        binding.run {
            tvSubtitleTermsAndConditions.setDebouncedClickListener { openTermsOfService() }
            tvSubtitleDataProtectionNotice.setDebouncedClickListener { openDataProtectionNotice() }
        }

    private fun openTermsOfService() {
        startActivity(TosActivity.createIntent(requireActivity()))
    }

    private fun openDataProtectionNotice() {
        startActivity(ContentActivity.createIntent(requireActivity(), WebContentType.DATA_PROTECTION))
    }

    fun setLoadingVisibility(model: BooleanFlag) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        binding.loadingOverlay.visibility = if (model.value) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()

        disposables.add(
            viewModel.state.subscribe { it.onAttached(this) },
        )

        // State is subscribed first because the relay keeps no history, so an event sent before a
        // state subscriber exists would be lost.
        disposables.add(observeEvents().subscribe(viewModel.actions))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set once per view, while the button click stream is rebuilt on each
        // resume.
        setupClickListeners()
    }
}
