/*
 * Hosts the QuaraNex account-linking flow in a navigation host. Before super.onCreate, onCreate
 * keeps the saved state and the launch extras for other code to read. It then sets the layout,
 * attaches pscPaymentUtil to the activity and disables screenshots. The tracker records back
 * presses, taps on the toolbar home button and a screen view on every resume. Up navigation
 * finishes the activity when no parent activity is declared.
 */
package at.ixvalor.android.quaranex

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import at.ixvalor.android.LayoutIds2
import at.ixvalor.android.ViewIds
import at.ixvalor.android.authentication.LayoutResProvider
import at.ixvalor.android.core.common.navigation.ToolbarHost
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.helpers.ActivityUtils
import javax.inject.Inject
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import payment.PscPaymentUtil
import tracking.GooglePaymentsTracker

/**
 * Functions as `androidInjector()` for child fragments.
 */
class QuaraNexLinkAccountActivity : QuaraNexComponentActivity(), ToolbarHost,
    AppBarConfiguration.OnNavigateUpListener, toolbar.ToolbarOwner,
    HasAndroidInjector, LayoutResProvider {

    companion object

    @Inject
    lateinit var pscPaymentUtil: PscPaymentUtil

    /**
     * Tracks back navigation and screen views
     */
    @Inject
    lateinit var tracker: GooglePaymentsTracker

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Readable from outside, but only initState assigns these values.
     */
    var savedState: Bundle? = null
        private set
    var extras: Bundle? = null
        private set

    private fun initState(savedInstanceState: Bundle?) {
        this.savedState = savedInstanceState
        // An empty Bundle is used only when there is no intent; if the intent carries no extras,
        // extras stays null.
        this.extras = if (intent != null) intent.extras else Bundle()
    }

    override fun getLayoutResId(): Int = LayoutIds2.quaraNexLinkAccountAuthentication

    override fun attachToolbar(toolbar: Toolbar) {
        // The NavController is looked up on each call, so this needs the content view to be set
        // already.
        NavigationUI.setupWithNavController(
            toolbar,
            Navigation.findNavController(this, ViewIds.quaraNexNavHost),
            AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this).build()
        )
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * The event is recorded after super, so it is still tracked when the default handling finishes
     * the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        tracker.trackBackNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which is where saved fragments are recreated, so that they
        // can already read savedState and extras.
        this.initState(savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds2.activityQuaraNexLinkAccount)

        pscPaymentUtil.attach(this)
        ActivityUtils.disableScreenshots(this)
    }

    override fun onNavigateUp(): Boolean {
        // Without a declared parent intent, up simply closes this activity; otherwise the default
        // up handling applies.
        return if (parentActivityIntent == null) {
            finish()
            true
        } else {
            return super.onNavigateUp()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the toolbar's up arrow, so it is tracked as back navigation before the
        // default handling.
        if (item.itemId == android.R.id.home) {
            tracker.trackBackNavigation()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Counted on each resume, so returning to this screen from another activity also records a
        // view.
        tracker.trackScreenView()
    }
}
