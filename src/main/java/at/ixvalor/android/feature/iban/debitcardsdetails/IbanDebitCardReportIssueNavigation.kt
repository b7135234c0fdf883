/*
 * Builds the navigation graph for reporting a card issue. It has a start destination showing
 * ReportCardIssueFragment and a terminate-card destination, and each takes one Parcelable argument
 * described by a private NavType. The graph also declares its own "card_issue_args" argument with
 * a default Args value. Each NavType reads values from a Bundle using the getParcelable overload
 * that suits the running API level. It writes them back with putParcelable and decodes string
 * forms as JSON through kotlinx.serialization.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import at.ixvalor.android.core.common.ResourceIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.addPscFragmentDestination
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.ReportCardIssueFragment
import at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.TerminateCardFragment
import kotlinx.serialization.json.Json
import resources.StringIds

/**
 * Navigation configuration for the report a card issue flow
 */
object IbanDebitCardReportIssueNavigation : PscNavigation(ResourceIds.reportIssueGraphId) {

    /**
     * Route of the start destination
     */
    private val reportRoute: Route by newNavArgument("card_issue_args")

    /**
     * Route of the terminate card destination of the report a card issue flow
     */
    val lostStolenCardRoute: Route by newNavArgument("card_status_operation")

    /**
     * Route for the root of the report a card issue flow
     */
    override val rootRoute: Route by newNavArgument("card_issue_args")

    /**
     * The start destination and rootRoute both use the argument name "card_issue_args", the same
     * key as the graph-level argument declared below.
     */
    override val startRoute: Route = reportRoute

    /**
     * The configuration of the report a card issue flow destinations
     */
    private val destinations: NavGraphBuilder.(Context) -> Unit = { context ->

        /**
         * The report a card issue fragment
         */
        addPscFragmentDestination<ReportCardIssueFragment>(
            context = context,
            route = reportRoute,
            label = StringIds.reportIssueTitle,
            argumentBuilder = {
                type = ReportCardIssueArgType()
            }
        )

        /**
         * The terminate card fragment destination of the report a card issue flow
         */
        addPscFragmentDestination<TerminateCardFragment>(
            context = context,
            route = lostStolenCardRoute,
            argumentBuilder = {
                type = TerminateCardArgType()
            }
        )

        // Graph-level argument with a default value
        argument("card_issue_args") {
            // A separate NavType instance from the start destination's argument, but it reads,
            // writes and parses the same Args class in the same way.
            type = ReportCardIssueDefaultArgType()
            // Used when the graph is entered without this argument; the value is built from a
            // fixed string and CardType.UNKNOWN rather than taken from a real card.
            defaultValue = ReportCardIssueFragment.Args(
                "unused", DebitCardsDetailsService.CardsResponse.CardType.UNKNOWN
            )
        }
    }

    /**
     * Returns the lambda itself, so the destinations are added only when a caller invokes it on a
     * NavGraphBuilder with a Context.
     */
    override fun createGraphBuilder() = destinations
}

/**
 * Passing false to NavType marks the argument as non-nullable; the deprecation warning being
 * suppressed comes from the pre-33 getParcelable branch.
 */
@Suppress("DEPRECATION", "KotlinConstantConditions")
private class ReportCardIssueArgType : NavType<ReportCardIssueFragment.Args>(false) {

    override fun get(bundle: Bundle, key: String): ReportCardIssueFragment.Args? {
        // From API 33 (TIRAMISU) the class-typed overload is used; older releases use the untyped
        // call, and the safe cast yields null instead of throwing when another type is stored
        // under the key.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, ReportCardIssueFragment.Args::class.java)
        } else {
            bundle.getParcelable<Parcelable>(key) as? ReportCardIssueFragment.Args
        }
    }

    /**
     * Used for string forms of the argument; the text must be the JSON encoding of Args, otherwise
     * kotlinx.serialization throws.
     */
    override fun parseValue(value: String): ReportCardIssueFragment.Args {
        return Json.decodeFromString<ReportCardIssueFragment.Args>(value)
    }

    /**
     * Stores the object as a Parcelable under the key, so get can read it back in either API
     * branch.
     */
    override fun put(bundle: Bundle, key: String, value: ReportCardIssueFragment.Args) {
        bundle.putParcelable(key, value)
    }
}

/**
 * Follows the same Bundle and JSON rules as ReportCardIssueArgType, but for the terminate-card
 * destination's Args.
 */
@Suppress("DEPRECATION", "KotlinConstantConditions")
private class TerminateCardArgType : NavType<TerminateCardFragment.Args>(false) {

    override fun get(bundle: Bundle, key: String): TerminateCardFragment.Args? {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, TerminateCardFragment.Args::class.java)
        } else {
            bundle.getParcelable<Parcelable>(key) as? TerminateCardFragment.Args
        }
    }

    override fun parseValue(value: String): TerminateCardFragment.Args {
        return Json.decodeFromString<TerminateCardFragment.Args>(value)
    }

    override fun put(bundle: Bundle, key: String, value: TerminateCardFragment.Args) {
        bundle.putParcelable(key, value)
    }
}

/**
 * Handles the graph-level argument and its default value, with the same read, write and parse
 * behaviour as the start destination's type.
 */
@Suppress("DEPRECATION")
private class ReportCardIssueDefaultArgType : NavType<ReportCardIssueFragment.Args>(false) {

    override fun get(bundle: Bundle, key: String): ReportCardIssueFragment.Args? {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, ReportCardIssueFragment.Args::class.java)
        } else {
            bundle.getParcelable<Parcelable>(key) as? ReportCardIssueFragment.Args
        }
    }

    override fun parseValue(value: String): ReportCardIssueFragment.Args {
        return Json.decodeFromString<ReportCardIssueFragment.Args>(value)
    }

    override fun put(bundle: Bundle, key: String, value: ReportCardIssueFragment.Args) {
        bundle.putParcelable(key, value)
    }
}
