/*
 * Shows the consent switches from an XML preference resource, in a themed list with a sticky
 * header, wrapped in ConsentOverlayView. It runs a loop with the view model. While started,
 * navigate-up and back-press events go to viewModel.consentStates(), each carrying a snapshot of
 * presenter.toState(). Each item from viewModel.results applies itself to this fragment through
 * onAttached. The presenter exists only from onCreatePreferences to onDestroyView. alerter and
 * viewModel are set by injection in onAttach, and the subscriptions live from onStart to onStop.
 */
package at.ixvalor.android.dataconsent

import app.text.Alerter
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import at.ixvalor.android.IdIds
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.ViewIds
import com.jakewharton.rxrelay.PublishRelay
import dagger.android.HasAndroidInjector
import rx.Observable
import rx.subscriptions.CompositeSubscription
import app.selector.WebViewClientCallbacks
import app.res.ids.StyleIds
import app.ui.BackPressedObservable
import app.ui.StickyHeaderDecoration
import result.mapping.BooleanFlag

class DataConsentPreferencesFragment() :
    PreferenceFragmentCompat(), WebViewClientCallbacks {
    /**
     * lateinit: used before onAttach injects it, it throws.
     */
    lateinit var alerter: Alerter

    lateinit var viewModel: DataConsentViewModel

    /**
     * Emptied with clear() in onStop rather than unsubscribed, so it can take new subscriptions on
     * the next onStart.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Backing field for presenter; null before onCreatePreferences and after onDestroyView.
     */
    private var _presenter: DataConsentPreferences? = null

    /**
     * Turns home-button presses from the menu callback into an Observable. A PublishRelay reaches
     * only current subscribers, so presses while stopped are dropped.
     */
    private val menuItemRelay = PublishRelay.create<MenuItem>()

    override fun onAttach(context: Context) {
        // dagger-android: the host activity's injector fills alerter and viewModel.
        (requireActivity() as HasAndroidInjector).androidInjector().inject(this)
        super.onAttach(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val scope = preferenceManager

        addPreferencesFromResource(IdIds.dataConsentPreferences)

        // Runs after the XML preferences are added. The !! throws if preferenceManager is null.
        _presenter = DataConsentPreferences.Factory.create(scope!!)
    }

    override fun onCreateRecyclerView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        savedInstanceState: Bundle?
    ): RecyclerView {
        val list = super.onCreateRecyclerView(inflater, parent, savedInstanceState)

        val decoration = StickyHeaderDecoration.create(
            activity, list, LayoutResources.stickyHeader
        )
        list.addItemDecoration(decoration)

        return list
    }

    /**
     * Every call wraps the base context in preferenceTheme, including calls made through
     * requireContext(). A detached fragment still returns null.
     */
    override fun getContext(): Context? =
        super.getContext()?.let { ContextThemeWrapper(it, StyleIds.preferenceTheme) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The list is wrapped in ConsentOverlayView. applyModel later searches this returned view
        // for loadingOverlay.
        return ConsentOverlayView(requireContext(), view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, reading presenter throws. The event streams that read it were already
        // cleared in onStop.
        _presenter = null
    }

    val presenter: DataConsentPreferences
        get() = _presenter ?: throw RuntimeException(
            "use binding after onCreatePreferences " +
                    "and before onDestroyView"
        )

    override fun onStart() {
        super.onStart()

        // Results are subscribed before events are sent, so a state produced by the first event is
        // not missed.
        subscriptions.add(viewModel.results.subscribe() { stateResult -> stateResult.onAttached(this) })

        subscriptions.add(navigationEvents().subscribe(viewModel.consentStates()))
    }

    override fun onStop() {
        // Clearing before super.onStop stops states from reaching the fragment once it is no
        // longer started.
        subscriptions.clear()

        super.onStop()
    }

    private fun backPressedEvents(): Observable<DataConsentEvent> =
        BackPressedObservable.fromActivity(requireActivity())
            .map { OnBackPressedEvent(presenter.toState()) }

    private fun navigationEvents(): Observable<DataConsentEvent> =
        Observable.merge(navigateUpEvents(), backPressedEvents())

    private fun navigateUpEvents(): Observable<DataConsentEvent> =
        menuItemRelay.map {  OnNavigateUpEvent(presenter.toState()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner at RESUMED: the provider is active only while the view is
        // resumed and is removed with the view.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // no custom menu
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Only home/up is consumed. Returning false leaves other items to other
                    // handlers.
                    if (menuItem.itemId == android.R.id.home) {
                        menuItemRelay.call(menuItem)
                        return true
                    } else {
                        return false
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    fun applyModel(model: BooleanFlag) {
        // true gives VISIBLE and false gives GONE.
        val visibility = if (model.value) View.VISIBLE else View.GONE

        val loadingOverlay = requireView().findViewById<View>(ViewIds.loadingOverlay)
        // requireView throws without a view, and the !! throws if the layout has no
        // loadingOverlay.
        loadingOverlay!!.visibility = visibility
    }

    companion object

}
