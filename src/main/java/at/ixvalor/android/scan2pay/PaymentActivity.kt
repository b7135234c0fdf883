/*
 * Hosts the payment flow with screenshots disabled. onCreate sets the payment graph on the payment
 * nav host and passes a payment reference taken from the intent's data as the start arguments.
 * attachToolbar later binds a toolbar to that NavController, so it depends on onCreate having set
 * navController. Up navigation, from the toolbar or from the fallback listener, ends in
 * onNavigateUp, which finishes the activity when no parent is declared.
 */
package at.ixvalor.android.scan2pay

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import at.ixvalor.android.DimenIds
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.ViewIds
import at.ixvalor.android.authentication.LayoutResProvider
import at.ixvalor.android.core.common.extensions.setDebouncedNavigationClickListener
import at.ixvalor.android.core.common.navigation.ToolbarHost
import at.ixvalor.android.scan2pay.info.PaymentInfoFragmentArgs
import app.helpers.disableScreenshots
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import webview.WebViewHost

/**
 * Hosts the payment navigation graph, started with the intent's data.
 */
class PaymentActivity : InjectablePaymentActivity(LayoutResources.activity_payment),
    ToolbarHost,
    AppBarConfiguration.OnNavigateUpListener,
    HasAndroidInjector,
    WebViewHost,
    LayoutResProvider {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var navController: NavController

    /**
     * Returns the authentication layout to LayoutResProvider callers; the activity's own content
     * layout is the one passed to the superclass.
     */
    override fun getLayoutResId(): Int {
        return LayoutResources.layout_authentication
    }

    override fun attachToolbar(toolbar: Toolbar) {
        val appBarConfiguration = AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this).build()
        toolbar.setupWithNavController(navController, appBarConfiguration)

        // Set after setupWithNavController, this debounced handler sends toolbar navigation clicks
        // to onNavigateUp.
        toolbar.setDebouncedNavigationClickListener { this.onToolbarNavigationClick(it) }
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        disableScreenshots()

        navController = findNavController(ViewIds.payment_nav_host)

        // Arguments: PaymentInfoFragmentArgs
        navController.setGraph(
            DimenIds.payment_graph,
            buildArguments()
        )
    }

    private fun buildArguments(): Bundle {
        val args = PaymentInfoFragmentArgs.Builder()

        // The payment link carries the reference after "/qr?", as the scanned codes do
        // (PaymentTransactionValidator); with no data the payment reference is null.
        args.setPaymentReference(intent.data?.toString()?.substringAfter("/qr?"))

        return args.build().toBundle()
    }

    private fun onToolbarNavigationClick(view: View) {
        onNavigateUp()
    }

    /**
     * With no parent activity intent the activity finishes and reports the event as handled;
     * otherwise the default up navigation runs.
     */
    override fun onNavigateUp(): Boolean {
        return if (parentActivityIntent == null) {
            finish()
            true
        } else {
            super.onNavigateUp()
        }
    }
}
