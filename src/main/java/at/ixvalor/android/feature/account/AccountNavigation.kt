/*
 * Declares the account feature's navigation graph: a set of named routes and one lambda that turns
 * those routes into navigation destinations. When a caller invokes the lambda from
 * createGraphBuilder on a NavGraphBuilder with a Context, it builds a destination for each screen.
 * It configures that destination through pscNavDestination with the screen's Route, the graph's
 * own route, an optional resource id and an optional argument block, then adds it with
 * destination(). The status and item-selector screens are added through shared helpers instead,
 * and deauthorize is the only dialog destination, so it appears over the current screen rather
 * than replacing it.
 */
package at.ixvalor.android.feature.account

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.DialogFragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import at.ixvalor.android.core.common.ResourceIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.core.common.navigation.pscNavDestination
import at.ixvalor.android.core.ui.status.addPscStatusFragmentDestination
import at.ixvalor.android.core.ui.stringpicker.addPscItemSelectorFragmentDestination
import at.ixvalor.android.feature.account.accountdetails.AccountDetailsFragment
import at.ixvalor.android.feature.account.accountdetails.deleteaccount.AccountDeletionSuccessFragment
import at.ixvalor.android.feature.account.accountdetails.personaldetails.PersonalDetailsFragment
import at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails.ComplianceDetailsFragment
import at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails.WebPageFragment
import at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone.AccountLockedStatusFragment
import at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone.VerifyPhoneNumberFragment
import at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities.VulnerabilitiesFragment
import at.ixvalor.android.feature.account.notifications.NotificationsPreferencesFragment
import at.ixvalor.android.feature.account.notifications.marketing.MarketingPreferencesFragment
import at.ixvalor.android.feature.account.notifications.mastercard.MastercardNotificationPreferencesFragment
import at.ixvalor.android.feature.account.security.SecurityPrivacyFragment
import at.ixvalor.android.feature.account.security.changepassword.ChangePasswordFragment
import at.ixvalor.android.feature.account.security.googlepayment.DeauthorizeDialogFragment
import at.ixvalor.android.feature.account.security.trusteddevices.TrustedDevicesFragment
import at.ixvalor.android.feature.account.security.trusteddevices.newdevice.SetupNewDeviceFragment
import kotlinx.serialization.json.Json
import resources.Utils
import supportcenter.SupportCenterFragment

/**
 * Every Route below is built from the inherited graphId, and startRoute selects which of these
 * routes the graph opens on.
 */
object AccountNavigation : PscNavigation(ResourceIds.accountGraphId) {
    /**
     * Each argument-carrying route is split into a private delegate and a public property read
     * through `by`, so reading the property asks the delegate each time. The string passed here
     * differs per route: "key_page_url" here, "verify_phone_args" for phone verification, and none
     * for the locked-status route.
     */
    private val changeAddressRouteDelegate = newNavArgument("key_page_url")
    /**
     * Registered with WebPageFragment rather than a screen of its own, under the personal-details
     * resource id.
     */
    val changeAddressRoute by changeAddressRouteDelegate
    private val accountLockedStatusRouteDelegate = newNavArgument()
    /**
     * Its destination is added with a null resource id and no argument block, like the other
     * routes that end a flow.
     */
    val accountLockedStatusRoute by accountLockedStatusRouteDelegate
    private val verifyPhoneNumberRouteDelegate = newNavArgument("verify_phone_args")
    /**
     * The only destination in this graph that supplies its own argument block, which installs the
     * custom NavType defined inside destinationsBuilder.
     */
    val verifyPhoneNumberRoute by verifyPhoneNumberRouteDelegate

    /**
     * Each Route pairs graphId with a screen name string, and destinationsBuilder registers one
     * destination per Route through its fullRoute. Keep the names distinct, and treat them as
     * separate from the property names, which do not always match.
     */
    val accountRoute = Route(graphId, "account")
    val accountDetailsRoute = Route(graphId, "account_details_new")
    val personalDetailsRoute = Route(graphId, "personal_details")
    /**
     * Vulnerabilities, compliance details and the change-address page all reuse
     * Utils.personalDetailsResId rather than a resource id of their own.
     */
    val vulnerabilitiesRoute = Route(graphId, "vulnerabilities")
    /**
     * This route and statusRoute are the only plain Routes given a third string ("SCREEN_CONFIG"
     * and "args"). Both are handed to shared helpers at the end of destinationsBuilder instead of
     * being built inline.
     */
    val itemSelectorRoute = Route(graphId, "item_selector", "SCREEN_CONFIG")
    val complianceDetailsRoute = Route(graphId, "compliance_details")
    val notificationsPreferencesRoute = Route(graphId, "notifications_preferences")
    val marketingPreferencesRoute = Route(graphId, "marketing_preferences")
    val mastercardPreferencesRoute = Route(graphId, "mastercard_preferences")
    val securityPrivacyPreferencesRoute = Route(graphId, "security_privacy_preferences")
    /**
     * Backed by SupportCenterFragment, which lives outside this feature's package.
     */
    val supportCenterRoute = Route(graphId, "support_center")
    val changePasswordRoute = Route(graphId, "change_password")
    /**
     * Registered through DialogFragmentNavigator as the last destination, so navigating here shows
     * a dialog on top of the current screen.
     */
    val deauthorizeQuaraNexRoute = Route(graphId, "deauthorize_google_payments")
    val trustedDevicesRoute = Route(graphId, "trusted_devices")
    /**
     * The set-up-new-device, account-deletion-success, locked-status and deauthorize destinations
     * all pass null for the resource id.
     */
    val setupNewDeviceRoute = Route(graphId, "setup_new_device")
    val statusRoute = Route(graphId, "status", "args")
    val accountDeletionSuccessRoute = Route(graphId, "account_deletion_success")
    /**
     * accountRoute is both the start route and the first destination added, so the graph opens on
     * AccountFragment.
     */
    override val startRoute = accountRoute

    /**
     * Returns the stored lambda rather than building a new one, so every call hands out the same
     * instance. No destination exists until the caller runs it on a NavGraphBuilder with a
     * Context.
     */
    override fun createGraphBuilder(): NavGraphBuilder.(context: Context) -> Unit =
        destinationsBuilder

    /**
     * Runs with NavGraphBuilder as receiver, so provider, route and destination() belong to the
     * graph being built. Here `route` is the graph's own route, passed to every pscNavDestination
     * call, not the screen's Route. Each block follows the same three steps: create the builder
     * with the matching navigator, configure it, then add it. A builder that is configured but
     * never passed to destination() does not become part of the graph.
     */
    private val destinationsBuilder: NavGraphBuilder.(context: Context) -> Unit = { context ->
        val accountDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            accountRoute.fullRoute,
            AccountFragment::class
        )
        accountDestination.pscNavDestination(context, accountRoute, route, Utils.accountResId, null)
        destination(accountDestination)

        val accountDetailsDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            accountDetailsRoute.fullRoute,
            AccountDetailsFragment::class
        )
        accountDetailsDestination.pscNavDestination(
            context, accountDetailsRoute, route, Utils.accountDetailsResId, null
        )
        destination(accountDetailsDestination)

        val personalDetailsDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            personalDetailsRoute.fullRoute,
            PersonalDetailsFragment::class
        )
        personalDetailsDestination.pscNavDestination(
            context, personalDetailsRoute, route, Utils.personalDetailsResId, null
        )
        destination(personalDetailsDestination)

        val vulnerabilitiesDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            vulnerabilitiesRoute.fullRoute,
            VulnerabilitiesFragment::class
        )
        vulnerabilitiesDestination.pscNavDestination(
            context, vulnerabilitiesRoute, route, Utils.personalDetailsResId, null
        )
        destination(vulnerabilitiesDestination)

        val complianceDetailsDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            complianceDetailsRoute.fullRoute,
            ComplianceDetailsFragment::class
        )
        complianceDetailsDestination.pscNavDestination(
            context, complianceDetailsRoute, route, Utils.personalDetailsResId, null
        )
        destination(complianceDetailsDestination)

        val changeAddressDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            changeAddressRoute.fullRoute,
            WebPageFragment::class
        )
        changeAddressDestination.pscNavDestination(
            context, changeAddressRoute, route, Utils.personalDetailsResId, null
        )
        destination(changeAddressDestination)

        val notificationsPreferencesDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            notificationsPreferencesRoute.fullRoute,
            NotificationsPreferencesFragment::class
        )
        notificationsPreferencesDestination.pscNavDestination(
            context, notificationsPreferencesRoute, route, Utils.notificationsResId, null
        )
        destination(notificationsPreferencesDestination)

        val marketingPreferencesDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            marketingPreferencesRoute.fullRoute,
            MarketingPreferencesFragment::class
        )
        marketingPreferencesDestination.pscNavDestination(
            context, marketingPreferencesRoute, route, Utils.marketingResId, null
        )
        destination(marketingPreferencesDestination)

        val mastercardPreferencesDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            mastercardPreferencesRoute.fullRoute,
            MastercardNotificationPreferencesFragment::class
        )
        mastercardPreferencesDestination.pscNavDestination(
            context, mastercardPreferencesRoute, route, Utils.mastercardResId, null
        )
        destination(mastercardPreferencesDestination)

        val securityPrivacyDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            securityPrivacyPreferencesRoute.fullRoute,
            SecurityPrivacyFragment::class
        )
        securityPrivacyDestination.pscNavDestination(
            context, securityPrivacyPreferencesRoute, route, Utils.securityPrivacyResId, null
        )
        destination(securityPrivacyDestination)

        val changePasswordDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            changePasswordRoute.fullRoute,
            ChangePasswordFragment::class
        )
        changePasswordDestination.pscNavDestination(
            context, changePasswordRoute, route, Utils.changePasswordResId, null
        )
        destination(changePasswordDestination)

        val supportCenterDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            supportCenterRoute.fullRoute,
            SupportCenterFragment::class
        )
        supportCenterDestination.pscNavDestination(
            context, supportCenterRoute, route, Utils.supportCenterResId, null
        )
        destination(supportCenterDestination)

        val trustedDevicesDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            trustedDevicesRoute.fullRoute,
            TrustedDevicesFragment::class
        )
        trustedDevicesDestination.pscNavDestination(
            context, trustedDevicesRoute, route, Utils.trustedDevicesResId, null
        )
        destination(trustedDevicesDestination)

        val verifyPhoneNumberDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            verifyPhoneNumberRoute.fullRoute,
            VerifyPhoneNumberFragment::class
        )
        verifyPhoneNumberDestination.pscNavDestination(
            context,
            verifyPhoneNumberRoute,
            route,
            Utils.verifyPhoneNumberResId,
            {
                // The phone verification arguments travel as a Parcelable in the bundle
                type = object : NavType<VerifyPhoneNumberFragment.Args>(false) {
                    // NavType(false) declares the argument non-nullable, yet get still returns
                    // null when the key is missing or the stored value has another type.
                    override fun get(
                        bundle: Bundle,
                        key: String
                    ): VerifyPhoneNumberFragment.Args? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // API 33 (TIRAMISU) added this typed overload, which checks the class
                            // while reading.
                            bundle.getParcelable(key, VerifyPhoneNumberFragment.Args::class.java)
                        } else {
                            // Before API 33 only the untyped overload exists, so the safe cast
                            // turns a mismatched value into null instead of a ClassCastException.
                            bundle.getParcelable<Parcelable>(key) as? VerifyPhoneNumberFragment.Args
                        }

                    // Used when the argument arrives as text rather than in a bundle. The text
                    // must be JSON for VerifyPhoneNumberFragment.Args, and malformed input makes
                    // decodeFromString throw rather than return null. For example, a string whose
                    // fields do not match Args fails here, not later in the fragment.
                    override fun parseValue(value: String): VerifyPhoneNumberFragment.Args =
                        Json.decodeFromString<VerifyPhoneNumberFragment.Args>(value)

                    // Writes under the same key that get reads, so a value put here comes back
                    // unchanged from get. The JSON form is only decoded, never produced, by this
                    // type.
                    override fun put(
                        bundle: Bundle,
                        key: String,
                        value: VerifyPhoneNumberFragment.Args
                    ) {
                        // Args must be Parcelable for this call, matching the Parcelable reads in
                        // get.
                        bundle.putParcelable(key, value)
                    }
                }
            }
        )
        destination(verifyPhoneNumberDestination)

        val accountLockedStatusDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            accountLockedStatusRoute.fullRoute,
            AccountLockedStatusFragment::class
        )
        accountLockedStatusDestination.pscNavDestination(context, accountLockedStatusRoute, route, null, null)
        destination(accountLockedStatusDestination)

        val setupNewDeviceDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            setupNewDeviceRoute.fullRoute,
            SetupNewDeviceFragment::class
        )
        setupNewDeviceDestination.pscNavDestination(context, setupNewDeviceRoute, route, null, null)
        destination(setupNewDeviceDestination)

        val accountDeletionSuccessDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            accountDeletionSuccessRoute.fullRoute,
            AccountDeletionSuccessFragment::class
        )
        accountDeletionSuccessDestination.pscNavDestination(
            context, accountDeletionSuccessRoute, route, null, null
        )
        destination(accountDeletionSuccessDestination)

        addPscStatusFragmentDestination(context, statusRoute)
        addPscItemSelectorFragmentDestination(context, itemSelectorRoute)

        val deauthorizeQuaraNexDestination = DialogFragmentNavigatorDestinationBuilder(
            provider.getNavigator(DialogFragmentNavigator::class.java),
            deauthorizeQuaraNexRoute.fullRoute,
            DeauthorizeDialogFragment::class
        )
        deauthorizeQuaraNexDestination.pscNavDestination(
            context, deauthorizeQuaraNexRoute, route, null, null
        )
        destination(deauthorizeQuaraNexDestination)
    }
}
