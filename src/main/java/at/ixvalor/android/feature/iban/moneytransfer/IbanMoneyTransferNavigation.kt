/*
 * Builds the navigation graph for the IBAN money transfer flow. It registers fragment destinations
 * for the start, recipient details, payment details, summary and QR scan screens, plus a status
 * screen, each under a route made by newNavArgument. Two custom NavTypes carry argument objects in
 * a Bundle as Parcelables and decode them from JSON when a value arrives as a string. The start
 * destination and the graph root use IbanMoneyTransferStartArgs. The three form screens share
 * IbanMoneyTransferNavArgs, so form data and options move forward as one object.
 */
package at.ixvalor.android.feature.iban.moneytransfer

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.navigation.NavArgs
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import at.ixvalor.android.core.common.ResourceIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.pscNavDestination
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.core.ui.status.addPscStatusFragmentDestination
import at.ixvalor.android.feature.iban.moneytransfer.model.PaymentOptions
import at.ixvalor.android.feature.iban.moneytransfer.model.SepaTransferData
import at.ixvalor.android.feature.iban.moneytransfer.paymentdetails.MoneyTransferPaymentDetailsFragment
import at.ixvalor.android.feature.iban.moneytransfer.recipientdetails.MoneyTransferRecipientDetailsFragment
import at.ixvalor.android.feature.iban.moneytransfer.recipientdetails.ScanQrPaymentFragment
import at.ixvalor.android.feature.iban.moneytransfer.start.MoneyTransferStartFragment
import at.ixvalor.android.feature.iban.moneytransfer.summary.MoneyTransferSummaryFragment
import app.sca.ScaRoutes
import titles.DestinationTitles
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

object IbanMoneyTransferNavigation : PscNavigation(
  ResourceIds.ibanMoneyTransfer
) {

  // Passes the start arguments as a Parcelable and parses them from JSON
  @Suppress("DEPRECATION")
  private val startArgsType = object : NavType<IbanMoneyTransferStartArgs>(false) {
    // The value is stored as a Parcelable, which works only because both argument classes are
    // @Parcelize Parcelables.
    override fun put(bundle: Bundle, key: String, value: IbanMoneyTransferStartArgs) =
      bundle.putParcelable(key, value)

    // From API 33 on, the typed getParcelable is used. Older versions use the deprecated untyped
    // call with a safe cast, so a value of another type yields null instead of throwing.
    override fun get(bundle: Bundle, key: String): IbanMoneyTransferStartArgs? =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        bundle.getParcelable(key, IbanMoneyTransferStartArgs::class.java)
      else bundle.getParcelable<Parcelable>(key) as? IbanMoneyTransferStartArgs

    // This uses the default Json configuration, so the string must match the serialized form of
    // the class. For example, "{}" decodes to start args with data = null, while unknown keys make
    // decoding fail.
    override fun parseValue(value: String): IbanMoneyTransferStartArgs =
      Json.decodeFromString(value)
  }

  // Passes the transfer arguments as a Parcelable and parses them from JSON
  @Suppress("DEPRECATION")
  private val navArgsType = object : NavType<IbanMoneyTransferNavArgs>(false) {
    override fun put(bundle: Bundle, key: String, value: IbanMoneyTransferNavArgs) =
      bundle.putParcelable(key, value)

    override fun get(bundle: Bundle, key: String): IbanMoneyTransferNavArgs? =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        bundle.getParcelable(key, IbanMoneyTransferNavArgs::class.java)
      else bundle.getParcelable<Parcelable>(key) as? IbanMoneyTransferNavArgs

    // Decoding fails unless the JSON contains "formData" and "options", because neither has a
    // default; "isEdit" may be left out.
    override fun parseValue(value: String): IbanMoneyTransferNavArgs =
      Json.decodeFromString(value)
  }

  /**
   * Every route except scanQrCodeRoute declares an argument named "args", matching the NavType
   * each destination attaches below.
   */
  val start by newNavArgument("args")
  val recipientDetailsRoute by newNavArgument("args")
  /**
   * This route has no argument, which is why its destination is built with a null argument
   * configuration.
   */
  val scanQrCodeRoute by newNavArgument()
  val paymentDetailsRoute by newNavArgument("args")
  val summaryRoute by newNavArgument("args")
  val statusRoute by newNavArgument("args")

  val routeFactory: ScaRoutes = ScaRoutes(graphId)

  /**
   * The root's "args" argument is declared at the end of destinations, with an empty default
   * value.
   */
  override val rootRoute by newNavArgument("args")

  override val startRoute: Route = start

  /**
   * Each destination follows the same order. The builder is created with the provider's
   * FragmentNavigator and the route's fullRoute. It is then passed to pscNavDestination with the
   * route, this graph's route, an optional title and a block setting the argument type. Only then
   * is it added with destination().
   */
  private val destinations: NavGraphBuilder.(Context) -> Unit =
    { context ->
      val startDestination = FragmentNavigatorDestinationBuilder(
        provider.getNavigator(FragmentNavigator::class.java),
        startRoute.fullRoute,
        MoneyTransferStartFragment::class
      )
      startDestination.pscNavDestination(
        context, startRoute, route, DestinationTitles.moneyTransferStart,
        { type = startArgsType }
      )
      destination(startDestination)

      val recipientDetailsDestination = FragmentNavigatorDestinationBuilder(
        provider.getNavigator(FragmentNavigator::class.java),
        recipientDetailsRoute.fullRoute,
        MoneyTransferRecipientDetailsFragment::class
      )
      recipientDetailsDestination.pscNavDestination(
        context, recipientDetailsRoute, route, null,
        { type = navArgsType }
      )
      destination(recipientDetailsDestination)

      val paymentDetailsDestination = FragmentNavigatorDestinationBuilder(
        provider.getNavigator(FragmentNavigator::class.java),
        paymentDetailsRoute.fullRoute,
        MoneyTransferPaymentDetailsFragment::class
      )
      paymentDetailsDestination.pscNavDestination(
        context, paymentDetailsRoute, route, null,
        { type = navArgsType }
      )
      destination(paymentDetailsDestination)

      val summaryDestination = FragmentNavigatorDestinationBuilder(
        provider.getNavigator(FragmentNavigator::class.java),
        summaryRoute.fullRoute,
        MoneyTransferSummaryFragment::class
      )
      summaryDestination.pscNavDestination(
        context, summaryRoute, route, null,
        { type = navArgsType }
      )
      destination(summaryDestination)

      val scanQrDestination = FragmentNavigatorDestinationBuilder(
        provider.getNavigator(FragmentNavigator::class.java),
        scanQrCodeRoute.fullRoute,
        ScanQrPaymentFragment::class
      )
      scanQrDestination.pscNavDestination(
        context, scanQrCodeRoute, route, DestinationTitles.scanQrPayment, null
      )
      destination(scanQrDestination)

      //status
      addPscStatusFragmentDestination(context, statusRoute)

      //root
      argument("args") {
        // The root shares the start screen's NavType, so the same object can enter the graph and
        // reach the start destination.
        type = startArgsType
        // A non-null default is required because the NavType disallows null. With it, the flow can
        // be opened with no arguments, starting with data = null.
        defaultValue = IbanMoneyTransferStartArgs()
      }
    }

  /**
   * Returns the lambda itself without running it, so the Context is supplied later by whoever
   * builds the graph.
   */
  override fun createGraphBuilder() = destinations


  /**
   * Serializable supports parseValue and Parcelize supports put and get. The nullable data with a
   * null default lets an empty instance act as the root default.
   */
  @Serializable
  @Parcelize
  @Keep
  data class IbanMoneyTransferStartArgs(
    val data: SepaTransferData? = null
  ) : Parcelable, NavArgs

  /**
   * isEdit defaults to false, so args built or decoded without it describe a new entry rather than
   * an edit.
   */
  @Serializable
  @Parcelize
  @Keep
  data class IbanMoneyTransferNavArgs(
    val formData: SepaTransferData?,
    val options: PaymentOptions,
    val isEdit: Boolean = false
  ) : Parcelable, NavArgs

}
