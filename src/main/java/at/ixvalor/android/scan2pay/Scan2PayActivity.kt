/*
 * Hosts the scan to pay flow, with screenshots disabled from onCreate. Unlike PaymentActivity, it
 * sets no graph itself and looks up the NavController of the payment nav host each time a toolbar
 * is attached. Up navigation falls back to this activity, which finishes when no parent activity
 * is declared.
 */
package at.ixvalor.android.scan2pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.ViewIds
import at.ixvalor.android.authentication.LayoutResProvider
import at.ixvalor.android.core.common.navigation.ToolbarHost
import app.helpers.disableScreenshots
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import webview.WebViewHost

/**
 * Hosts the scan to pay flow.
 */
class Scan2PayActivity : InjectableScan2PayActivity(LayoutResources.activity_scan2pay),
    ToolbarHost,
    AppBarConfiguration.OnNavigateUpListener,
    HasAndroidInjector,
    WebViewHost,
    LayoutResProvider {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, Scan2PayActivity::class.java)
                .setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
        }
    }

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun getLayoutResId(): Int {
        return LayoutResources.layout_authentication
    }

    override fun attachToolbar(toolbar: Toolbar) {
        val appBarConfiguration = AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this).build()
        toolbar.setupWithNavController(findNavController(ViewIds.payment_nav_host), appBarConfiguration)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        disableScreenshots()
    }

    /**
     * Called when the NavController cannot navigate up any further; the activity finishes when no
     * parent activity is declared.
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
