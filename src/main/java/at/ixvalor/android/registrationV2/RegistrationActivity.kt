/*
 * Starts the registration flow. onCreate finds the NavController of the registration nav host,
 * builds an AppBarConfiguration whose fallback up listener is this activity, and sets the
 * registration graph with a RegistrationWebViewFragment start URL as its arguments. attachToolbar
 * binds a toolbar to that controller and configuration, so it relies on onCreate having set both
 * lateinit fields first.
 */
package at.ixvalor.android.registrationV2

import app.ui.base.BaseBindingActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import at.ixvalor.android.DimenIds
import at.ixvalor.android.ViewIds
import at.ixvalor.android.core.common.navigation.ToolbarHost
import app.ui.binding.SimpleFrameBinding
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

/**
 * Hosts the registration navigation graph.
 */
class RegistrationActivity : BaseBindingActivity<SimpleFrameBinding>(), ToolbarHost,
    AppBarConfiguration.OnNavigateUpListener {

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration


    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, RegistrationActivity::class.java)
        }
    }

    override fun attachToolbar(toolbar: Toolbar) {
        toolbar.setupWithNavController(navController, appBarConfiguration)
    }

    override fun inflateBinding(inflater: LayoutInflater): SimpleFrameBinding = SimpleFrameBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navController = Navigation.findNavController(this, ViewIds.registration_nav_host)
        appBarConfiguration = AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this).build()

        val args = RegistrationWebViewFragmentArgs.Builder("https://registration.example/customer-registration/")
            .build()
        navController.setGraph(DimenIds.registration_graph, args.toBundle())
    }

    /**
     * Runs as the fallback when the NavController cannot navigate up, as at the graph's start
     * destination. With no parent activity declared, the activity finishes and reports the event
     * as handled; otherwise the platform's default up handling applies.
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
