/*
 * Hosts an app-to-app verification flow inside a navigation host, and serves as the Dagger
 * injector for its children. In onCreate, the layout is set and then the caller is checked with
 * WalletAppLauncher.isCalledFromGoogle. If the check fails, the result becomes RESULT_CANCELED and
 * the flow is replaced by an error status screen that finishes the activity when closed. The
 * toolbar is wired to the same NavController, and navigating up past the start destination
 * finishes the activity.
 */
package at.ixvalor.android.googlepay

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import at.ixvalor.android.LayoutIds2
import at.ixvalor.android.ViewIds
import at.ixvalor.android.authentication.LayoutResProvider
import at.ixvalor.android.core.common.extensions.toIdTextResource
import at.ixvalor.android.core.common.navigation.ToolbarHost
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.injection.LayoutIds
import javax.inject.Inject
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import resources.ResourceIds
import app.wallet.WalletAppLauncher

class AppToAppVerificationActivity : AppToAppComponentActivity(),
  AppBarConfiguration.OnNavigateUpListener, ToolbarHost,
  HasAndroidInjector, LayoutResProvider {


  @Inject
  lateinit var androidInjector: DispatchingAndroidInjector<Any>

  @Inject
  lateinit var customerInMemorySession: CustomerInMemorySession

  /**
   * Resolved lazily because the nav host view exists only after setContentView in onCreate;
   * reading it earlier would fail. NONE skips synchronisation, so this must only be read on the
   * main thread.
   */
  val navController: NavController by lazy(LazyThreadSafetyMode.NONE) {
    findNavController(ViewIds.appToAppNavHost)
  }

  override fun getLayoutResId(): Int = LayoutIds2.appToAppVerificationAuthentication

  /**
   * The fallback listener is called when the NavController has nothing left to pop, which leads to
   * onNavigateUp below.
   */
  override fun attachToolbar(toolbar: Toolbar) {
    val config =
      AppBarConfiguration.Builder()
        .setFallbackOnNavigateUpListener(this).build()
    NavigationUI.setupWithNavController(toolbar, navController, config)
  }

  override fun androidInjector(): AndroidInjector<Any> = androidInjector

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(LayoutIds2.activityAppToAppVerification)

    // This runs after setContentView so that handleInvalidCallingActivity can reach the nav host.
    if (!WalletAppLauncher.isCalledFromGoogle(this)) {
      handleInvalidCallingActivity()
    }
  }

  /**
   * Finishes the activity and reports the up event as handled.
   */
  override fun onNavigateUp(): Boolean = true.apply { finish() }

  private fun handleInvalidCallingActivity() {
    // The result is set before navigating, so the caller receives RESULT_CANCELED whenever the
    // activity later finishes.
    setResult(RESULT_CANCELED)
    // popUpTo the whole graph drops the flow's destinations, so the error status cannot be backed
    // out of into the verification screens.
    navController.navigate(
      LayoutIds.pscStatusFragment, bundleOf(
        "args" to PscStatusFragment.Args(
          StatusView.StatusType.ERROR,
          headerTextResource = ResourceIds.invalidCallerTitle.toIdTextResource,
          buttonTextResource = ResourceIds.invalidCallerButtonRes,
          closeBehavior = PscStatusFragment.Args.CloseBehavior.FINISH_ACTIVITY
        )
      ),
      navOptions { popUpTo(ViewIds.appToAppNavGraph) }
    )
  }

}
