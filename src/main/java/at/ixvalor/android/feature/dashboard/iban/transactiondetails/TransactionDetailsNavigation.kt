/*
 * Defines the transaction-details navigation graph: a fragment screen and a bottom-sheet dialog
 * menu, each taking an IbanTransaction argument. A custom NavType carries the transaction through
 * Bundles as a Parcelable and parses it from JSON when it is given as a string. createGraphBuilder
 * exposes the destinations lambda, a NavGraphBuilder extension taking a Context, which registers
 * both destinations and declares the argument on the graph.
 */
package at.ixvalor.android.feature.dashboard.iban.transactiondetails

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.DialogFragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import at.ixvalor.android.core.common.NavGraphIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.core.common.navigation.pscNavDestination
import at.ixvalor.android.feature.dashboard.iban.IbanTransaction
import at.ixvalor.android.feature.dashboard.iban.transactiondetails.menu.TransactionDetailsMenuBottomSheetDialogFragment
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import resources.ResourceIds

object TransactionDetailsNavigation : PscNavigation(NavGraphIds.transactionDetails) {
  /**
   * Non-nullable argument type (false). On API 33 and later, get uses the typed getParcelable
   * because the untyped overload is deprecated there. On older versions it uses a safe cast, which
   * yields null if the stored value is not an IbanTransaction.
   */
  private val transactionArgType =
    object : NavType<IbanTransaction>(false) {
      override fun get(bundle: Bundle, key: String): IbanTransaction? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          bundle.getParcelable(key, IbanTransaction::class.java)
        } else {
          @Suppress("DEPRECATION") bundle.getParcelable(key) as? IbanTransaction
        }

      // Decodes the string form as JSON, so IbanTransaction must be kotlinx-serializable as well
      // as Parcelable.
      override fun parseValue(value: String): IbanTransaction = Json.decodeFromString(value)

      override fun put(bundle: Bundle, key: String, value: IbanTransaction) {
        bundle.putParcelable(key, value)
      }
    }

  val transactionDetailsRoute by newNavArgument("transaction")
  val transactionDetailsMenuRoute by newNavArgument(TransactionDetailsMenuBottomSheetDialogFragment.argsKey)

  override val rootRoute by newNavArgument("transaction")

  override val startRoute: Route = transactionDetailsRoute

  /**
   * Both destinations attach to the same enclosing graph route and give their argument the same
   * transaction type; only the details screen gets a label.
   */
  private val destinations: NavGraphBuilder.(Context) -> Unit = { context ->
    val detailsRoute = transactionDetailsRoute
    val detailsLabel = ResourceIds.transactionDetailsLabel
    val detailsGraphRoute = route
    val detailsDestination = FragmentNavigatorDestinationBuilder(
      provider.getNavigator(FragmentNavigator::class.java),
      detailsRoute.fullRoute,
      TransactionDetailsFragment::class,
    )
    detailsDestination.pscNavDestination(context, detailsRoute, detailsGraphRoute, detailsLabel, { type = transactionArgType })
    destination(detailsDestination)

    val menuRoute = transactionDetailsMenuRoute
    val menuGraphRoute = route
    val menuDestination = DialogFragmentNavigatorDestinationBuilder(
      provider.getNavigator(DialogFragmentNavigator::class.java),
      menuRoute.fullRoute,
      TransactionDetailsMenuBottomSheetDialogFragment::class,
    )
    menuDestination.pscNavDestination(context, menuRoute, menuGraphRoute, null, { type = transactionArgType })
    destination(menuDestination)

    argument("transaction") { type = transactionArgType }
  }

  override fun createGraphBuilder() = destinations
}
