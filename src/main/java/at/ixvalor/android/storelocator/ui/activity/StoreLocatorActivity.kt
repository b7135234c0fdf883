/*
 * Hosts a two-page store locator screen: a ViewPager with a map page and a list page, linked to
 * tabs, where both pages are plain views rather than fragments. The activity is the view side of
 * an injected presenter, which pushes loading, store, error and location states; each callback is
 * forwarded to whichever of the list and map layouts exist. Lifecycle order matters: extras are
 * captured before injection, the layouts are built before the presenter is attached, and the map's
 * lifecycle is relayed from create, resume, pause, low memory, save and destroy. Three flags
 * coordinate when the location permission is requested across resumes, permission results and
 * recreation.
 */
package at.ixvalor.android.storelocator.ui.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import at.ixvalor.android.DrawableResources
import at.ixvalor.android.common.location.GoogleAPIConnectionException
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import at.ixvalor.android.core.common.util.IntentHelper
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.main.MainActivity
import at.ixvalor.android.storelocator.model.StoreModel
import at.ixvalor.android.storelocator.ui.layout.StoresMapLayout

import app.playservices.GoogleApiErrorHandler
import app.payment.rules.PaymentRules
import app.config.RemoteConfigCache
import app.storelocator4.StoreLocatorPresenter
import app.storelocator.permissions.handlePermissionResult
import app.storelocator.permissions.requestLocationPermission
import app.storelocator.permissions.requestLocationPermissionAgain
import app.ui.base.BaseToolbarActivity
import app.ui.binding.TabbedPagerBinding
import app.resources2.ResourceIds
import app.storelocator.view.StoreLocatorView
import storelocator.ui.StoreLocatorView as StoresListLayout
import logging.Logger2

import com.google.android.gms.common.api.Status
import com.google.android.material.tabs.TabLayout

import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Shows a [androidx.viewpager.widget.ViewPager] together with a [com.google.android.material.tabs.TabLayout].
 * The [ViewPager] allows users to browse through the different views available, being them
 * a map centered on the user location and a list with all the stores.
 */
class StoreLocatorActivity :
    BaseToolbarActivity<TabbedPagerBinding>(),
    StoreLocatorView,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Never null once onCreate has run: it holds the launching intent's extras, or an empty Bundle
     * when there are none. Reading it before onCreate throws.
     */
    lateinit var extras: Bundle

    /**
     * Both layouts stay null until initViews runs, so every view callback uses safe calls and is
     * ignored before then.
     */
    private var listLayout: StoresListLayout? = null
    private var mapLayout: StoresMapLayout? = null
    /**
     * Handles the GoogleAPIConnectionException values passed to showConnectionError.
     */
    private var connectionErrorHandler: GoogleApiErrorHandler? = null
    /**
     * True from the end of onCreate until the first onResume clears it. reloadStoresWithLocation
     * passes it to the presenter, so only a reload in that window reports true.
     */
    private var initialLoad = false
    /**
     * Set when onResume starts a permission request and cleared by a permission result or
     * reloadStoresWithLocation. It is saved in onSaveInstanceState, so a recreated activity does
     * not start a second request.
     */
    private var askedForLocationPermission = false
    /**
     * Set by a permission result and cleared by the next onResume, which then skips the request it
     * would otherwise make.
     */
    private var permissionResultReceived = false

    /**
     * Attached in onCreate and detached in onDestroy. It also receives callbacks from the tabs,
     * the list and the map info windows.
     */
    @Inject
    lateinit var presenter: StoreLocatorPresenter

    /**
     * Turns a Throwable into the message that showError puts on both pages.
     */
    @Inject
    lateinit var restApiErrorMessageUtil: ErrorMessageFormatter

    @Inject
    lateinit var tracker: RemoteConfigCache

    /**
     * Read once, in initViews, to choose the status view's message, button text and action.
     */
    @Inject
    lateinit var featureDecisions: PaymentRules

    override fun inflateBinding(inflater: LayoutInflater) = TabbedPagerBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        extras = if (intent != null && intent.extras != null) {
            intent.extras!!
        } else {
            Bundle()
        }
        // The presenter reads the extras set above (StoreLocatorExtrasProvider).
        AndroidInjection.inject(this)

        // The views are built before presenter.attach, so any callback made during attach finds
        // the layouts. The map gets the saved bundle so it can restore what saveMapState wrote.
        super.onCreate(savedInstanceState)
        restoreState(savedInstanceState)
        initViews()
        presenter.attach(this)
        mapLayout?.onCreateMap(savedInstanceState)
        initialLoad = true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwards the request code and grant results to the shared permission handling, then
        // updates the flags read by onResume.
        handlePermissionResult(requestCode, grantResults)

        askedForLocationPermission = false
        permissionResultReceived = true
    }

    override fun showInitialLoading() {
        listLayout?.showProgress()
        listLayout?.hideEmptyCard()
    }

    override fun hidePageLoading() {
        listLayout?.hideLoadingView()
    }

    override fun showPageLoading() {
        listLayout?.showLoadingView()
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // The flag is overwritten only when the key was saved, so a fresh start keeps false.
        if ((savedInstanceState != null) && (savedInstanceState.containsKey(ALREADY_ASKED_PERMISSION_BUNDLE_KEY))) {
            askedForLocationPermission = savedInstanceState.getBoolean(ALREADY_ASKED_PERMISSION_BUNDLE_KEY)
        }
    }

    /**
     * Sets up the toolbar, the [StoresPagerAdapter], the list and map layouts and the status view.
     */
    private fun initViews() {
        setupActionBar()

        connectionErrorHandler = GoogleApiErrorHandler(this)
        // The layouts are created further down, after the adapter is set. instantiateItem
        // dereferences them with !!, so both must be assigned before the pager first populates its
        // pages.
        val storesPagerAdapter = StoresPagerAdapter()

        with(binding) {
            viewPager.adapter = storesPagerAdapter
            tabLayout.setupWithViewPager(viewPager)
            // The base listener keeps the pager page in step with the tab. The override also
            // passes the tab index (0 map, 1 list) to the presenter.
            tabLayout.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    super.onTabSelected(tab)
                    presenter.onModeChanged(tab.position)
                }
            })
        }

        // Load-more and item callbacks go to the presenter, while pull-to-refresh goes to this
        // activity's onRefresh.
        listLayout = StoresListLayout(this).apply {
            setOnMoreListener(presenter)
            setOnRefreshListener(this@StoreLocatorActivity)
            setAdapterDelegate(presenter)
        }

        mapLayout = StoresMapLayout(this).apply { setInfoWindowDelegate(presenter) }

        val statusView = binding.statusView
        statusView.statusType = StatusView.StatusType.WARNING
        statusView.buttonTextResource = TextResource.IdTextResource(ResourceIds.retryButtonText)
        statusView.messageTextResource = TextResource.IdTextResource(ResourceIds.errorMessage)
        statusView.headerTextResource = TextResource.IdTextResource(ResourceIds.errorHeader)
        statusView.buttonOnClickListener = View.OnClickListener { finish() }
        statusView.headerTextResource = TextResource.IdTextResource(ResourceIds.errorHeader)
        statusView.iconResource = DrawableResources.statusIcon
        // This branch sets the final message, button text and click action. With the flag on, the
        // button opens the shop inside MainActivity; otherwise it closes this screen.
        if (featureDecisions.isEpinEnabled()) {
            statusView.messageTextResource = TextResource.IdTextResource(ResourceIds.locationPermissionMessage)
            statusView.buttonTextResource = TextResource.IdTextResource(ResourceIds.epinShopButtonText)
            statusView.buttonOnClickListener = View.OnClickListener { openEpinShop() }
        } else {
            statusView.messageTextResource = TextResource.IdTextResource(ResourceIds.errorMessage)
            statusView.buttonTextResource = TextResource.IdTextResource(ResourceIds.retryButtonText)
            statusView.buttonOnClickListener = View.OnClickListener { finish() }
        }

        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun openEpinShop() {
        // The explicit component makes MainActivity receive the intent, whatever else handles the
        // URI, and the URI travels as its data.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            component = ComponentName(this@StoreLocatorActivity, MainActivity::class.java)
            data = Uri.parse("pscapp://epin-shop")
        }
        startActivity(intent)
    }

    /**
     * Appending: the list adds to its items, and the map gets a mutable copy of the same models.
     */
    override fun appendStores(storesModel: List<StoreModel>) {
        listLayout?.setStores(storesModel)
        mapLayout?.addStores(storesModel.toMutableList())
    }

    override fun showPageError() {
        listLayout?.showNoResults()
    }

    /**
     * This is the only place that shows the status view. setStores and reset hide it again.
     */
    override fun showEmptyState() {
        mapLayout?.showEmptyStatus()
        listLayout?.showNoResultsMessage()
        with(binding.statusView) {
            show()
        }
    }

    override fun showError(error: Throwable) {
        val errorMessage = restApiErrorMessageUtil.errorMessageFor(error)
        listLayout?.showErrorMessage(errorMessage)
        mapLayout?.showStatus(errorMessage)
    }

    /**
     * A full replacement: the status view is hidden and the list's items are replaced. The map
     * gets the models through the same addStores call used for appending.
     */
    override fun setStores(storesModel: List<StoreModel>) {
        with(binding.statusView) {
            hide()
        }
        listLayout?.replaceStores(storesModel)
        mapLayout?.addStores(storesModel.toMutableList())
    }

    /**
     * The position is a pager index: 0 is the map and 1 is the list.
     */
    override fun restorePosition(itemPosition: Int) {
        binding.viewPager.currentItem = itemPosition
    }

    override fun selectStore(store: StoreModel) {
        val intent = StoreDetailsActivity.createIntent(this, store)
        startActivity(intent)
    }

    /**
     * A missing location is handled by asking for the permission, not by showing a message.
     */
    override fun showNoLocation() {
        requestLocationPermission()
    }

    override fun showLocation(location: Location) {
        mapLayout?.setMyLocationAndMoveCamera(location)
    }

    override fun showResolution(status: Status) {
        val connectionResultStatusCode = 1000
        // A SendIntentException is only logged, and the screen stays in its current state.
        try {
            status.startResolutionForResult(this, connectionResultStatusCode)
        } catch (e: IntentSender.SendIntentException) {
            Logger2.logError(e)
        }
    }

    override fun showConnectionError(error: GoogleAPIConnectionException) {
        connectionErrorHandler?.handleConnectionException(error)
    }

    /**
     * The presenter is detached first, so it stops calling into views that are being torn down.
     */
    override fun onDestroy() {
        presenter.detach()
        mapLayout?.onDestroyMap()
        super.onDestroy()
    }

    /**
     * reset clears the list, the map and the status view; the list's progress indicator is then
     * hidden as well.
     */
    private fun resetViews() {
        reset()
        listLayout?.hideProgress()
    }

    /**
     * Resets the views and shows the retry actions, which open the app settings.
     */
    fun configureRetryLocation() {
        bindRetryListeners()
    }

    /**
     * Both pages get a retry action that opens this app's system settings.
     */
    private fun bindRetryListeners() {
        resetViews()
        listLayout?.showRetry { IntentHelper.openAppSettings(this@StoreLocatorActivity) }
        mapLayout?.showRetryStatus { IntentHelper.openAppSettings(this@StoreLocatorActivity) }
    }

    /**
     * Resets the views and shows the actions that ask for the location permission again.
     */
    fun configureSettingsActions() {
        bindSettingsListeners()
    }

    /**
     * Both pages get an action that requests the location permission again.
     */
    private fun bindSettingsListeners() {
        resetViews()
        listLayout?.showNetworkError { requestLocationPermissionAgain() }
        mapLayout?.showDismissStatus { requestLocationPermissionAgain() }
    }

    /**
     * Returns 0 while the list layout has not been built yet.
     */
    override fun getStoreCount(): Int = listLayout?.getAdapterCount() ?: 0

    override fun hideLoading() {
        listLayout?.hideProgress()
    }

    override fun reset() {
        listLayout?.resetList()
        mapLayout?.resetMap()
        with(binding.statusView) {
            hide()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The map state goes into the same bundle that onCreate later passes to onCreateMap.
        mapLayout?.saveMapState(outState)
        super.onSaveInstanceState(outState)
        outState.putBoolean(ALREADY_ASKED_PERMISSION_BUNDLE_KEY, askedForLocationPermission)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 0 with RESULT_OK is handled. It starts MainActivity through
        // newTaskIntent and closes this screen; every other result is ignored here.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            startActivity(MainActivity.newTaskIntent(this))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Trace: on a fresh start both flags are false, so permission is requested and asked
        // becomes true. The result then sets asked false and received true, so the next resume
        // skips the request and clears received. A later resume with both flags false asks again.
        if (!askedForLocationPermission && !permissionResultReceived) {
            askedForLocationPermission = true
            requestLocationPermissionAgain()
        }
        permissionResultReceived = false
        // Cleared here, so initialLoad is true only between onCreate and the first resume.
        initialLoad = false
        mapLayout?.onResumeMap()
    }

    override fun onPause() {
        mapLayout?.onPauseMap()
        // The map is paused before the presenter and before super.onPause.
        presenter.onPause()

        super.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapLayout?.onLowMemoryMap()
    }

    /**
     * Clears the permission flag and asks the presenter to refresh the stores if needed
     */
    fun reloadStoresWithLocation() {
        // Clearing the flag lets a later resume request the permission again.
        askedForLocationPermission = false
        presenter.refreshIfNeeded(initialLoad)
    }

    /**
     * Asks the presenter to retry loading the stores
     */
    fun reloadStores() {
        presenter.retry()
    }

    /**
     * Pull-to-refresh only hides the list's loading and load-more indicators. It does not call the
     * presenter.
     */
    override fun onRefresh() {
        listLayout?.hideLoadingView()
        listLayout?.hideLoadMoreState()
    }

    /**
     * A pager adapter that shows the map and list layouts as views instead of fragments.
     */
    private inner class StoresPagerAdapter : PagerAdapter() {

        /**
         * Any position other than LIST_POSITION yields the map, so 0 gives the map and 1 gives the
         * list.
         */
        private fun getPageView(position: Int): View? {
            return if (position == LIST_POSITION) listLayout else mapLayout
        }

        override fun destroyItem(container: ViewGroup, position: Int, view: Any) =
            container.removeView(view as View)

        /**
         * There are always exactly two pages, matching MAP_POSITION and LIST_POSITION.
         */
        override fun getCount(): Int = 2

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                MAP_POSITION -> getString(ResourceIds.mapTabTitle)
                LIST_POSITION -> getString(ResourceIds.listTabTitle)
                else -> null
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val group: ViewGroup = container as ViewPager
            // Returns the layout view itself as the page key, which isViewFromObject compares by
            // identity.
            val view = getPageView(position)!!
            group.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, theObject: Any): Boolean = view === theObject
    }

    companion object {

        /**
         * These extra keys are written by the factory methods below and travel in the extras
         * Bundle captured in onCreate.
         */
        private const val KEY_EXTRA_POSITION = "key_extra_position"
        private const val KEY_RADIUS = "key_radius"
        private const val KEY_CALMEFEN_ENABLED_ONLY = "key_calmefen_enabled_only"
        private const val ALREADY_ASKED_PERMISSION_BUNDLE_KEY = "key_already_asked_for_location_permission"
        private const val MAP_POSITION = 0
        private const val LIST_POSITION = 1
        fun createIntent(context: Context): Intent =
            Intent(context, StoreLocatorActivity::class.java)

        fun createIntentWithPosition(context: Context, pos: Int): Intent =
            createIntent(context).apply { putExtra(KEY_EXTRA_POSITION, pos) }

        /**
         * Always opens on the map page and adds the radius and the calmefen-only filter.
         */
        fun createIntentWithRadius(context: Context, radius: Double, calmefenEnabledOnly: Boolean): Intent =
            createIntent(context).apply {
                putExtra(KEY_EXTRA_POSITION, MAP_POSITION)
                putExtra(KEY_RADIUS, radius)
                putExtra(KEY_CALMEFEN_ENABLED_ONLY, calmefenEnabledOnly)
            }
    }
}
