/*
 * Registers the strong customer authentication destinations on a navigation graph, and picks the
 * SCA navigation commands that fit the flow a fragment is hosted in. The four fragment
 * destinations each carry one Parcelable argument through an inline NavType, so the argument can
 * arrive either as a Bundle entry or as a JSON string in the route. The status and activity
 * destinations use shared helpers instead. getScaNavCommands does not depend on the registration
 * order; it only reads the fragment's parent graph route.
 */
package at.ixvalor.android.authentication

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeFragment
import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusFragment
import at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment
import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupFragment
import at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationActivity
import at.ixvalor.android.core.common.navigation.addPscActivityDestination
import at.ixvalor.android.core.common.navigation.addPscFragmentDestination
import at.ixvalor.android.core.common.navigation.getBundleNavType
import at.ixvalor.android.core.common.navigation.getParentNavGraph
import at.ixvalor.android.core.ui.status.addPscStatusFragmentDestination
import at.ixvalor.android.feature.iban.activatecard.IbanCardActivationNavigation
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardChangePinNavigation
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardViewPinNavGraph
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardsDetailsNavigation
import at.ixvalor.android.feature.iban.moneytransfer.IbanMoneyTransferNavigation
import at.ixvalor.android.feature.iban.myplan.IbanMyPlanNavigation
import at.ixvalor.android.iban.IbanChangePinStrongCustomerAuthenticationNavCommands
import at.ixvalor.android.iban.IbanStrongCustomerAuthenticationNavCommands
import kotlinx.serialization.json.Json
import app.resources2.ResourceIds
import app.sca.ScaNavigationActions
import app.sca.ScaRoutes

/**
 * Adds all SCA-related destinations to the navigation graph.
 */
fun NavGraphBuilder.addScaDestinations(context: Context, routes: ScaRoutes) {
    addPscFragmentDestination<MfaOtpChallengeFragment>(context, routes.mfaOtpChallengeRoute, ResourceIds.mfaChallengeTitle, {
        // The false passed to NavType marks the argument as non-nullable, so the navigation
        // library does not accept null for it.
        type = object : NavType<Parcelable>(false) {
            // On older API levels the safe cast returns null when the key holds a Parcelable of
            // another class, rather than throwing ClassCastException.
            override fun get(bundle: Bundle, key: String): Parcelable? =
                // The typed getParcelable overload is only available from API 33 on
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(key, MfaOtpChallengeFragment.Args::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(key) as? MfaOtpChallengeFragment.Args
                }

            // Route strings carry the argument as JSON, decoded with the kotlinx serializer of
            // Args. Malformed JSON makes the decoder throw a SerializationException. The declared
            // return type compiles only because Args is both serializable and Parcelable.
            override fun parseValue(value: String): Parcelable =
                Json.decodeFromString(MfaOtpChallengeFragment.Args.serializer(), value)

            // Any Parcelable is stored without a type check; get is the only place that filters by
            // class.
            override fun put(bundle: Bundle, key: String, value: Parcelable) {
                bundle.putParcelable(key, value)
            }
        }
    })

    // Same argument handling as the OTP destination above, with only the Args class swapped.
    addPscFragmentDestination<PollPushNotificationVerificationStatusFragment>(context, routes.pollPushNotificationRoute, ResourceIds.pollPushTitle, {
        type = object : NavType<Parcelable>(false) {
            override fun get(bundle: Bundle, key: String): Parcelable? =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(key, PollPushNotificationVerificationStatusFragment.Args::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(key) as? PollPushNotificationVerificationStatusFragment.Args
                }

            override fun parseValue(value: String): Parcelable =
                Json.decodeFromString(PollPushNotificationVerificationStatusFragment.Args.serializer(), value)

            override fun put(bundle: Bundle, key: String, value: Parcelable) {
                bundle.putParcelable(key, value)
            }
        }
    })

    // The setup destination repeats the same three overrides for SetupFragment.Args.
    addPscFragmentDestination<SetupFragment>(context, routes.setupRoute, ResourceIds.setupTitle, {
        type = object : NavType<Parcelable>(false) {
            override fun get(bundle: Bundle, key: String): Parcelable? =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(key, SetupFragment.Args::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(key) as? SetupFragment.Args
                }

            override fun parseValue(value: String): Parcelable =
                Json.decodeFromString(SetupFragment.Args.serializer(), value)

            override fun put(bundle: Bundle, key: String, value: Parcelable) {
                bundle.putParcelable(key, value)
            }
        }
    })

    // This destination reuses the title resource of the poll-push destination rather than a title
    // of its own.
    addPscFragmentDestination<RestartSetupConfirmationFragment>(context, routes.restartSetupConfirmationRoute, ResourceIds.pollPushTitle, {
        type = object : NavType<Parcelable>(false) {
            override fun get(bundle: Bundle, key: String): Parcelable? =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(key, RestartSetupConfirmationFragment.Args::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(key) as? RestartSetupConfirmationFragment.Args
                }

            override fun parseValue(value: String): Parcelable =
                Json.decodeFromString(RestartSetupConfirmationFragment.Args.serializer(), value)

            override fun put(bundle: Bundle, key: String, value: Parcelable) {
                bundle.putParcelable(key, value)
            }
        }
    })

    // The status destination is added with no argument type configured here.
    addPscStatusFragmentDestination(context, routes.statusRoute)
    // The activity destination takes its argument type from getBundleNavType, not from a
    // JSON-decoding NavType like the fragments above.
    addPscActivityDestination<VerificationActivity>(context, routes.verificationRoute) {
        type = getBundleNavType()
    }
}

/**
 * Gets the Sca navigation commands that belong to the given fragment, based on the navigation flow.
 */
fun Fragment.getScaNavCommands(): ScaNavigationActions {
    // The parent graph route is compared by equality with each flow's root fullRoute, and the
    // first matching branch wins. For example, a fragment inside the money transfer graph gets
    // commands built on summaryRoute and routeFactory. A graph that matches no listed root falls
    // through to the default commands.
    return when (getParentNavGraph()) {
        IbanDebitCardsDetailsNavigation.rootRoute.fullRoute -> {
            IbanStrongCustomerAuthenticationNavCommands(
                IbanDebitCardsDetailsNavigation.cardsDetailsRoute,
                routes = IbanDebitCardsDetailsNavigation.navArguments
            )
        }
        IbanDebitCardViewPinNavGraph.rootRoute.fullRoute -> {
            // Only the view-PIN flow sets errorInclusive here. The other flows keep the
            // constructor default.
            IbanStrongCustomerAuthenticationNavCommands(
                IbanDebitCardViewPinNavGraph.viewPinRoute,
                errorInclusive = true,
                routes = IbanDebitCardViewPinNavGraph.navArguments
            )
        }
        // The change-PIN flow returns a single shared object, not a new instance per call, and so
        // takes no route arguments.
        IbanDebitCardChangePinNavigation.rootRoute.fullRoute -> {
            IbanChangePinStrongCustomerAuthenticationNavCommands
        }
        IbanMoneyTransferNavigation.rootRoute.fullRoute -> {
            IbanStrongCustomerAuthenticationNavCommands(
                IbanMoneyTransferNavigation.summaryRoute,
                routes = IbanMoneyTransferNavigation.routeFactory
            )
        }
        IbanCardActivationNavigation.rootRoute.fullRoute -> {
            IbanStrongCustomerAuthenticationNavCommands(
                IbanCardActivationNavigation.activationRoute,
                routes = IbanCardActivationNavigation.scaRoutes
            )
        }
        IbanMyPlanNavigation.rootRoute.fullRoute -> {
            IbanStrongCustomerAuthenticationNavCommands(
                IbanMyPlanNavigation.checkoutRoute,
                routes = IbanMyPlanNavigation.navigationGraph
            )
        }
        else -> {
            // Any graph that is not listed here, including a fragment whose parent graph matches
            // none of the roots, gets these default commands.
            DefaultStrongCustomerAuthenticationNavCommands
        }
    }
}
