/*
 * Hosts the logged-in navigation graph in a full-screen frame container and can open a requested
 * dashboard tab by writing it into the start route's argument. Two destination-changed listeners
 * guard navigation: one starts collecting the session's login flow after each destination change
 * and opens the login screen on each emission. The other pops the IBAN order and my-plan flows
 * back to their start routes once delivery loading reports false. Startup work is handed to the
 * startup manager on create and on each new intent. Activity results reach a page-registered
 * handler before the base class.
 */
package at.ixvalor.android.main

import app.text.Alerter
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import at.ixvalor.android.R
import at.ixvalor.android.core.common.navigation.ToolbarHost
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.core.common.util.WindowInsetsHelper
import at.ixvalor.android.feature.dashboard.DashboardItem
import at.ixvalor.android.feature.googlepay.provisioning.ProvisioningFragment
import at.ixvalor.android.feature.iban.IbanDeliveryState
import at.ixvalor.android.feature.iban.IbanOrderNavigation
import at.ixvalor.android.feature.iban.myplan.IbanMyPlanNavigation
import at.ixvalor.android.login.LoginActivity
import at.ixvalor.android.main.startup.StartupManager
import app.galririo.GalriRio
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.ui.binding.FrameContainerBinding
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Logged-in UI, [R.id.main_nav] is the root host for (logged-in) navigation.
 */
class MainActivity : MainActivityBase(), ToolbarHost, AppBarConfiguration.OnNavigateUpListener, HasAndroidInjector, ProvisioningFragment.HandlerHost {

    companion object {

        fun createIntent(context: Context) = Intent(context, MainActivity::class.java)

        fun createFirstLoginIntent(context: Context, isFirstLogin: Boolean): Intent = createIntent(context).also {
            it.putExtra(KEY_EXTRA_USER_CHANGED, isFirstLogin)
        }

        @JvmStatic
        fun newTaskIntent(context: Context): Intent = createIntent(context).also {
            // With both flags, an existing instance has the activities above it cleared and
            // receives the intent in onNewIntent instead of a new instance being created.
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        @JvmStatic
        fun startTabIntent(
            context: Context,
            startTab: DashboardItem?
        ): Intent =
            createIntent(context)
                .also { intent ->
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    // Stored as the enum name; handleStartTab maps it back with
                    // DashboardItem.fromName. Without a tab (a deep link to the dashboard) none is stored.
                    intent.putExtra(KEY_EXTRA_START_TAB, startTab?.name)
            }

        private const val KEY_EXTRA_START_TAB = "key_extra_start_tab"

        private const val KEY_EXTRA_USER_CHANGED = "key_extra_user_changed"

    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var galriRio: GalriRio

    @Inject
    lateinit var dataHelper: Alerter

    @Inject
    lateinit var startupManager: StartupManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var session: CustomerInMemorySession

    @Inject
    lateinit var orderDataStore: IbanDeliveryState

    /**
     * Set by a page through setResultHandler; returning true means the page consumed the result,
     * so onActivityResult skips the base class.
     */
    private var activityResultHandler: ((Int, Int, Intent?) -> Boolean)? = null
    /**
     * Looked up on first use from the R.id.main_nav host, so it must not be read before
     * setContentView in onCreate has created that view.
     */
    private val navController by lazy(LazyThreadSafetyMode.NONE) { findNavController(R.id.main_nav) }
    private lateinit var binding: FrameContainerBinding
    private var savedState: Bundle? = null
    private var intentExtras: Bundle? = null

    /**
     * Does nothing when the intent has no start-tab extra or DashboardItem.fromName yields null
     * for it.
     */
    private fun handleStartTab(intent: Intent) {
        DashboardItem.fromName(intent.getStringExtra(KEY_EXTRA_START_TAB))
            ?.let { startTab ->
                with(MainNavigation) {

                    // Throws IllegalArgumentException when the start route declares no argument
                    // placeholder, since the tab could not be placed into the route.
                    val argumentName = requireNotNull(startRoute.argumentName) {
                        "Required value '${startRoute.argumentName}' was null."
                    }

                    // The start tab is passed as the route argument, JSON-encoded without quotes
                    val encodedStartTab = Uri.encode(
                        Json.encodeToString(startTab).removePrefix("\"").removeSuffix("\"")
                    )
                    // For a route of the form base/{arg}, a tab encoded as "X" with its quotes
                    // stripped gives base/X.
                    val destinationRoute = startRoute.fullRoute.replace("{$argumentName}", encodedStartTab)

                    // Removing the existing start destination inclusively leaves a single
                    // dashboard entry, so Back does not return to the previously shown tab.
                    navController.navigate(destinationRoute) {
                        popUpTo(startRoute.fullRoute) {
                            inclusive = true
                        }
                    }

                }
            }

    }

    private fun storeInstanceState(savedInstanceState: Bundle?) {
        savedState = savedInstanceState
        // Uses the intent's extras, which may themselves be null, or an empty Bundle when there is
        // no intent.
        intentExtras = if (intent != null) intent.extras else Bundle()
    }

    private fun setUpIbanNavGuard() {
        // Observe changes in the hosting NavController and behave accordingly
        var sessionCollectionJob: Job? = null

        // Check if destination is IBAN-specific
        fun isIbanOrderDestination(destination: NavDestination): Boolean =
            IbanOrderNavigation.rootRoute.fullRoute == destination.parent?.route

        fun isIbanMyPlanDestination(destination: NavDestination): Boolean =
            IbanMyPlanNavigation.rootRoute.fullRoute == destination.parent?.route

        // Cancelling the previous job first means at most one delivery-loading collection runs at
        // a time; leaving an IBAN destination just stops it.
        navController.addOnDestinationChangedListener { navController, destination, _ ->
            sessionCollectionJob?.cancel()

            if (isIbanOrderDestination(destination) || isIbanMyPlanDestination(destination)) {
                val isDeliveryLoadingFlow = orderDataStore.loading
                sessionCollectionJob = lifecycleScope.launch {
                    // Collection is suspended while the activity is stopped and restarted when it
                    // is started again.
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        isDeliveryLoadingFlow
                            .filter { !it }
                            .collect {
                                // popBackStack returns false and changes nothing when the route is
                                // not on the back stack, so only whichever IBAN flow is present
                                // gets popped back to its start, which is kept.
                                navController.popBackStack(IbanOrderNavigation.startRoute.fullRoute, false)
                                navController.popBackStack(IbanMyPlanNavigation.startRoute.fullRoute, false)
                            }
                    }
                }
            }
        }
    }

    private fun setUpLoggedInNavGuard() {

        // Observe changes in the hosting NavController and behave accordingly
        var sessionCollectionJob: Job? = null

        // Fires on every destination change regardless of which destination it is; the previous
        // collection is cancelled and a fresh flow is requested from the session.
        navController.addOnDestinationChangedListener { _, _, _ ->
            sessionCollectionJob?.cancel()
            val isLoggedInFlow = session.isLoggedInFlow()
            sessionCollectionJob = lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The collected value is not inspected: every emission starts the login
                    // activity.
                    isLoggedInFlow.collect {
                        startActivity(LoginActivity.createIntent(this@MainActivity))
                    }
                }
            }
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /**
     * Passing null removes the handler, after which results go straight to the base class.
     */
    override fun setResultHandler(handler: ((Int, Int, Intent?) -> Boolean)?) {
        activityResultHandler = handler
    }

    override fun attachToolbar(toolbar: Toolbar) {
        // Title and up button then follow the current destination of the main graph.
        toolbar.setupWithNavController(navController)
    }

    private fun setUpNavGuards() {
        setUpLoggedInNavGuard()
        setUpIbanNavGuard()
    }

    /**
     * Hands the GalriRio instance to the framework so it is retained across a configuration
     * change.
     */
    override fun onRetainCustomNonConfigurationInstance(): Any {
        return galriRio
    }

    private fun setUpBindingView() {
        WindowInsetsHelper.setImmersiveMode(binding.container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Captures the saved state and intent extras before the base class's onCreate runs.
        storeInstanceState(savedInstanceState)
        super.onCreate(savedInstanceState)

        binding = FrameContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The graph must be set before the guards listen and before handleStartTab navigates,
        // since both act on navController.
        navController.graph = MainNavigation.createNavGraph(this, navController)
        setUpBindingView()

        setUpNavGuards()

        // Runs in lifecycleScope, so the startup work is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            startupManager.onActivityCreate(this@MainActivity, savedInstanceState)
        }

        // Handle the start tab only if we aren't recreating
        // The start tab will eventually be restored from the BackStack
        if (savedInstanceState == null) {
            handleStartTab(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads of intent see the new extras instead of
        // the launch ones.
        setIntent(intent)
        handleStartTab(intent)
        lifecycleScope.launch {
            startupManager.onActivityNewIntent(this@MainActivity, intent)
        }
    }

    /**
     * A null handler or a false return both fall through to the base class; only true stops here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Give the page the opportunity to handle the result first.
        activityResultHandler?.invoke(requestCode, resultCode, data)?.let { handled ->
            if (handled) return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}
