/*
 * Sends a customer with an activated bank account to in-app verification when a token needs
 * activation, checking both on activity creation and on new intents. Both paths run doStuff, which
 * queries the token service and returns true only after navigating.
 */
package at.ixvalor.android.main.startup

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import at.ixvalor.android.core.common.session.Customer
import at.ixvalor.android.feature.googlepay.inappverification.InAppVerificationNavigation
import at.ixvalor.android.feature.googlepay.service.GooglePayTokenService
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.priority.PriorityMatcher
import app.wallet.WalletAppLauncher

class InAppVerificationStartupTask(
  private val service: GooglePayTokenService
) : StartupTask {

  object InAppVerificationPredicate : PriorityMatcher<Customer>(StartupTaskPriority.IN_APP_VERIFICATION.priority) {
    override fun matches(t: Customer): Boolean {
      return t.isBankAccountActivated
    }
  }

  override suspend fun handleNewIntent(
    navController: NavController,
    activity: FragmentActivity,
    intent: Intent
  ): Boolean {
    return doStuff(navController, intent)
  }

  override suspend fun handleActivityCreate(
    navController: NavController,
    activity: FragmentActivity
  ): Boolean {
    val intent = activity.intent
    return doStuff(navController, intent)
  }

  private suspend fun doStuff(navController: NavController, intent: Intent): Boolean {
    val fromWalletApp = WalletAppLauncher.isIssuerAppIntent(intent)
    // A failed or null result stops here with false; skipped tokens are included only for intents
    // that come from the issuer wallet app.
    val tokenInfo = service.checkForTokenThatNeedsActivation(includeSkippedTokens = fromWalletApp)
      .getOrNull() ?: return false
    val route = InAppVerificationNavigation.rootRoute
    // Throws IllegalArgumentException if the route has no argument name, since there would be no
    // placeholder to replace below.
    require(route.argumentName != null) { "Required value '${route.argumentName}' was null." }
    // The token info is passed as a URL-encoded JSON value in place of the route's argument
    val encodedTokenInfo = Uri.encode(
      Json.encodeToString(tokenInfo).removePrefix("\"").removeSuffix("\"")
    )
    // The substituted value has the quotes of a JSON string stripped before percent-encoding, so
    // "abc" becomes abc, while an object keeps its braces, encoded as %7B and %7D. launchSingleTop
    // keeps a second copy off the stack when this route is already on top.
    navController.navigate(route.fullRoute.replace("{${route.argumentName}}", encodedTokenInfo)) {
      launchSingleTop = true
    }
    return true
  }
}
