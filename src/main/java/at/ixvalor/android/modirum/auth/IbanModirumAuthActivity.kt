/*
 * Hosts the authentication flow for one push message. It wires the toolbar to the navigation
 * controller and supplies Dagger's injector to its children. Screenshots are blocked after the
 * base onCreate runs. Callers start it with the Intent from createIntent, which carries the
 * message as a Parcelable extra.
 */
package at.ixvalor.android.modirum.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import at.ixvalor.android.R
import at.ixvalor.android.authentication.LayoutResProvider
import at.ixvalor.android.core.common.navigation.ToolbarHost
import at.ixvalor.android.modirum.ModirumAuthMessage

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

import app.helpers.ActivityUtils
import dagger.android.HasAndroidInjector
import screens.AuthScreen

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

class IbanModirumAuthActivity : IbanModirumAuthActivityBase(R.layout.activity_iban_modirum_auth), ToolbarHost,
    AppBarConfiguration.OnNavigateUpListener, HasAndroidInjector, LayoutResProvider, AuthScreen {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Looked up on first use without locking, so it must be read on the main thread after the
     * layout holding nav_host_fragment is set.
     */
    private val navController: NavController by lazy(LazyThreadSafetyMode.NONE) {
        Navigation.findNavController(this, R.id.nav_host_fragment)
    }

    override fun getLayoutResId() = R.layout.modirum_auth_layout

    override fun attachToolbar(toolbar: Toolbar) {
        // Up presses the navigation graph cannot handle fall back to onNavigateUp below.
        val appBarConfiguration = AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this).build()
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.disableScreenshots(this)
    }

    override fun onNavigateUp(): Boolean {
        // With no parent activity declared, navigating up closes this activity instead of passing
        // to the base class.
        if (parentActivityIntent == null) {
            finish()
            return true
        }
        return super.onNavigateUp()
    }

    companion object {
        fun createIntent(context: Context, authMessage: ModirumAuthMessage): Intent {
            return Intent(context, IbanModirumAuthActivity::class.java).apply {
                putExtra("at.ixvalor.android.key_extra_iban_modirum_auth_message", authMessage)
            }
        }
    }
}
