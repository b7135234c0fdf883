/*
 * Turns callbacks from the account, IBAN, dashboard, pin shop and refresh interfaces into moves on
 * the hosting fragment's NavController, or into activity launches. Every method fetches the
 * controller again from the fragment, so calls are only valid while that fragment sits in a
 * navigation host. When a route takes one argument, the value is JSON-encoded, stripped of
 * surrounding quotes, URI-encoded and written into the route's "{argumentName}" placeholder. Some
 * calls add nav options that pop the back stack or reuse the top entry. Several callbacks just
 * forward to others, so changing one target also changes its aliases.
 */
package at.ixvalor.android.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.refresh.Refreshable
import at.ixvalor.android.common.ui.component.erroraction.ErrorUiAction
import at.ixvalor.android.content.domain.web.WebContentType
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.dataconsent.DataConsentPreferencesActivity
import at.ixvalor.android.feature.account.AccountNavigator
import at.ixvalor.android.feature.account.AccountNavigation
import at.ixvalor.android.feature.dashboard.DashboardCallbacks
import at.ixvalor.android.feature.dashboard.DashboardItem
import at.ixvalor.android.feature.dashboard.MyDashboardNavigation
import at.ixvalor.android.feature.dashboard.iban.IbanTransaction
import at.ixvalor.android.feature.dashboard.iban.transactiondetails.TransactionDetailsNavigation
import at.ixvalor.android.feature.iban.IbanFlowCallbacks
import at.ixvalor.android.feature.iban.IbanOrderNavigation
import at.ixvalor.android.feature.iban.IbanRecommendPlanNavigation
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardsDetailsNavigation
import at.ixvalor.android.feature.iban.moneytransfer.IbanMoneyTransferNavigation
import at.ixvalor.android.feature.iban.moneytransfer.IbanMoneyTransferNavigation.IbanMoneyTransferStartArgs
import at.ixvalor.android.feature.iban.moneytransfer.model.SepaTransferData
import at.ixvalor.android.feature.iban.topup.IbanTopUpNavigation
import at.ixvalor.android.feature.mastercard.activation.MastercardActivationNavigation
import at.ixvalor.android.feature.mastercard.order.MastercardOrderNavigation
import at.ixvalor.android.feature.mastercard.topup.MastercardTopUpNavigation
import at.ixvalor.android.feature.pinshop.PinShopCallbacks
import at.ixvalor.android.feature.pinshop.PinShopNativeFeatureFlag
import at.ixvalor.android.feature.pinshop.PinShopNavigation
import at.ixvalor.android.forceappupdate.ForceAppUpdateActivity
import at.ixvalor.android.main.FeedbackNavigation
import at.ixvalor.android.main.MainNavigation
import at.ixvalor.android.mypaysafecard.MyIxvalorAddMoneyNavigation
import at.ixvalor.android.myshop.MyShopFragment
import featureflags.FeatureFlagClient
import logging.Logger
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * One instance serves all five callback interfaces through a single fragment; featureFlagr is read
 * only by navigateToPinShop, on each call, so a flag change takes effect on the next call.
 */
class GlobalNavigator(
    private val fragment: Fragment,
    private val featureFlagr: FeatureFlagClient
): AccountNavigator, IbanFlowCallbacks, DashboardCallbacks, PinShopCallbacks, Refreshable {

    /**
     * The controller is not cached; findNavController throws IllegalStateException if the fragment
     * is not inside a NavHost, so each navigation method inherits that precondition.
     */
    private fun navController(): NavController = fragment.findNavController()

    override fun navigateToMastercardTopUp() {
        navController().navigateToRoute(MastercardTopUpNavigation.rootRoute)
    }

    override fun openSalesOutlets() {
        val navController = navController()
        val route = MainNavigation.storeLocatorRoute
        // Json encodes the Int 0 as the text 0 without quotes, so the prefix and suffix stripping
        // below leaves it unchanged and the placeholder becomes 0.
        val value = 0
        // Fill the route's argument placeholder with the JSON-encoded value
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        // A value that serializes to a JSON string, for example "\"ABC\"", loses its outer quotes
        // and becomes ABC; an object such as "{}" starts with a brace, is left intact and
        // Uri.encode turns it into %7B%7D.
        val encodedValue = Uri.encode(Json.encodeToString(value).removePrefix("\"").removeSuffix("\""))
        // String.replace substitutes every occurrence of the placeholder; if fullRoute lacks it,
        // the route is navigated to unchanged.
        navController.navigate(route.fullRoute.replace("{${route.argumentName}}", encodedValue))
    }

    override fun navigateToMastercardOrder() {
        navController().navigateToRoute(MastercardOrderNavigation.rootRoute)
    }

    override fun toGlobalHome() {
        val navController = navController()
        val route = MainNavigation.startRoute
        // The default dashboard item is the argument, so home always opens on that item whatever
        // was selected before.
        val dashboardItem = DashboardItem.getDefault()
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        val encodedValue = Uri.encode(Json.encodeToString(dashboardItem).removePrefix("\"").removeSuffix("\""))
        navController.navigate(
            route.fullRoute.replace("{${route.argumentName}}", encodedValue),
            navOptions {
                // Single-top stops a second home entry from being stacked when home is already on
                // top.
                launchSingleTop = true
                // Pops every entry above the existing start entry but keeps that entry (inclusive
                // = false), so Back from home leaves the graph instead of returning to the screen
                // just closed.
                popUpTo(MainNavigation.startRoute.fullRoute) { inclusive = false }
            }
        )
    }

    override fun navigateToPinShop() {
        // With the flag on, the native pin shop graph opens; otherwise the shop fragment route
        // opens with the pin shop type, the same as onRetry does.
        if (featureFlagr.isFeatureEnabled(PinShopNativeFeatureFlag)) {
            navigateToPinShopFlow()
        } else {
            val navController = navController()
            val route = MainNavigation.pinShopRoute
            val shopType = MyShopFragment.MyShopType.PIN_SHOP_TYPE
            requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
            val encodedValue = Uri.encode(Json.encodeToString(shopType).removePrefix("\"").removeSuffix("\""))
            navController.navigate(route.fullRoute.replace("{${route.argumentName}}", encodedValue))
        }
    }

    override fun navigateToLimitUpgrade() {
        navController().navigateToRoute(MainNavigation.limitUpgradeRoute)
    }

    /** The dashboard's upgrade promotion card opens the limit upgrade. */
    override fun navigateToPromo() {
        navigateToLimitUpgrade()
    }

    override fun navigateToIbanTransactionHistory() {
        navController().navigateToRoute(MainNavigation.ibanTransactionHistoryRoute)
    }

    override fun navigateToIbanDebitCardsDetails() {
        // The raw fullRoute is navigated to without going through navigateToRoute or filling any
        // argument; navigateToMastercardActivation does the same.
        navController().navigate(IbanDebitCardsDetailsNavigation.rootRoute.fullRoute)
    }

    override fun refresh() {
        val navController = navController()
        val route = MainNavigation.termsOfServiceRoute
        // Same route as onLogout; the two calls differ only in this argument, 1 here against 0
        // there.
        val value = 1
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        val encodedValue = Uri.encode(Json.encodeToString(value).removePrefix("\"").removeSuffix("\""))
        navController.navigate(route.fullRoute.replace("{${route.argumentName}}", encodedValue))
    }

    override fun navigateToAccount() {
        navController().navigateToRoute(AccountNavigation.accountRoute)
    }

    override fun onLogout() {
        val navController = navController()
        val route = MainNavigation.termsOfServiceRoute
        val value = 0
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        val encodedValue = Uri.encode(Json.encodeToString(value).removePrefix("\"").removeSuffix("\""))
        navController.navigate(route.fullRoute.replace("{${route.argumentName}}", encodedValue))
    }

    override fun navigateToGiftCardShop() {
        val navController = navController()
        val route = MainNavigation.giftCardShopRoute
        val shopType = MyShopFragment.MyShopType.GIFT_CARD_SHOP_TYPE
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        val encodedValue = Uri.encode(Json.encodeToString(shopType).removePrefix("\"").removeSuffix("\""))
        navController.navigate(route.fullRoute.replace("{${route.argumentName}}", encodedValue))
    }

    /**
     * The content route is shared by onShowPrivacy, onShowIbanFeeInfo, onEditProfile, onShowLimits
     * and onSupport; only the WebContentType written into the placeholder differs.
     */
    override fun onShowPrivacy() {
        val navController = navController()
        val route = MainNavigation.contentRoute
        val contentType = WebContentType.DATA_PROTECTION
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        val encodedValue = Uri.encode(Json.encodeToString(contentType).removePrefix("\"").removeSuffix("\""))
        navController.navigate(route.fullRoute.replace("{${route.argumentName}}", encodedValue))
    }

    override fun navigateToLogin() {
        // Login runs through the shared error action on the host activity; requireActivity throws
        // IllegalStateException if the fragment is detached.
        ErrorUiAction.DEFAULT_SHOW_LOGIN.execute(fragment.requireActivity())
    }

    override fun onDismiss() {
        // Dismissing leads to the limit upgrade route, as onChangePin and navigateToLimitUpgrade
        // also do, so these three stay in step.
        navController().navigateToRoute(MainNavigation.limitUpgradeRoute)
    }

    override fun navigateToMyIxvalorTopUp() {
        navController().navigateToRoute(IbanTopUpNavigation.myIxvalorTopUpRoute)
    }

    override fun navigateToMastercardAllTransactions() {
        navController().navigateToRoute(MainNavigation.mastercardAllTransactionsRoute)
    }

    override fun onBack() {
        // Goes forward to IBAN account details rather than popping; only navigateBack pops the
        // back stack.
        navController().navigateToRoute(MainNavigation.ibanAccountDetailsRoute)
    }

    override fun onUri(uri: String?) {
        // A null or empty string is ignored, so no intent is fired and no navigation happens.
        if (uri.isNullOrEmpty()) return
        val deeplinkUc = uri.toUri()
        try {
            // An external activity that handles the custom action with this URI is tried first;
            // the in-graph deep link is only the fallback.
            fragment.startActivity(
                Intent(
                    "at.ixvalor.android.PROMOTION",
                    deeplinkUc
                ).apply {
                    // Restrict pscapp:// links to this app
                    if ("pscapp" == data?.scheme) {
                        // Limiting the intent to this package means such links resolve only to
                        // this app's own components.
                        setPackage("at.ixvalor.android")
                    }
                }
            )
        } catch (e: ActivityNotFoundException) {
            Logger.i(e)
            // Navigate to the deep link if the current destination handles it
            val currentDestination = navController().currentDestination
            // The !! assumes the controller already has a current destination. The link is
            // followed only when that destination matches it; otherwise it is dropped after
            // logging.
            if (currentDestination!!.hasDeepLink(deeplinkUc)) {
                navController().navigate(deeplinkUc)
            }
        }
    }

    override fun onShowIbanFeeInfo() {
        val navController = navController()
        val route = MainNavigation.contentRoute
        val contentType = WebContentType.IBAN_FEE_INFO
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        val encodedValue = Uri.encode(Json.encodeToString(contentType).removePrefix("\"").removeSuffix("\""))
        navController.navigate(route.fullRoute.replace("{${route.argumentName}}", encodedValue))
    }

    override fun navigateToIbanOrder() {
        navController().navigateToRoute(IbanOrderNavigation.rootRoute)
    }

    override fun navigateToIbanShortcutMenu() {
        navController().navigateToRoute(MainNavigation.ibanIbanShortcutMenuRoute)
    }

    /**
     * Always opens the shop fragment with the pin shop type and ignores the feature flag that
     * navigateToPinShop checks.
     */
    override fun onRetry() {
        val navController = navController()
        val route = MainNavigation.pinShopRoute
        val shopType = MyShopFragment.MyShopType.PIN_SHOP_TYPE
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        val encodedValue = Uri.encode(Json.encodeToString(shopType).removePrefix("\"").removeSuffix("\""))
        navController.navigate(route.fullRoute.replace("{${route.argumentName}}", encodedValue))
    }

    override fun navigateToIbanMoneyTransfer() {
        val navController = navController()
        val route = IbanMoneyTransferNavigation.rootRoute
        // All constructor defaults are used; the default Json omits default-valued properties, so
        // this typically encodes as {} and reaches the placeholder as %7B%7D.
        val args = IbanMoneyTransferStartArgs()
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        val encodedValue = Uri.encode(Json.encodeToString(args).removePrefix("\"").removeSuffix("\""))
        navController.navigate(route.fullRoute.replace("{${route.argumentName}}", encodedValue))
    }

    override fun navigateToError() {
        // The generic error path starts the force-update activity on the host activity, outside
        // the nav graph.
        ForceAppUpdateActivity.start(fragment.requireActivity())
    }

    override fun onEditProfile() {
        val navController = navController()
        val route = MainNavigation.contentRoute
        val contentType = WebContentType.FAQ
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        val encodedValue = Uri.encode(Json.encodeToString(contentType).removePrefix("\"").removeSuffix("\""))
        navController.navigate(route.fullRoute.replace("{${route.argumentName}}", encodedValue))
    }

    override fun navigateFromDashboardToScan2Pay() {
        // Single-top with a pop back to the dashboard start entry, kept because inclusive defaults
        // to false, so Back from Scan2Pay returns to the dashboard.
        navController().navigate(MainNavigation.scan2PayRoute.fullRoute, navOptions {
            launchSingleTop = true
            popUpTo(MyDashboardNavigation.startRoute.fullRoute)
        })
    }

    override fun navigateToIbanRecommendPlan() {
        navController().navigateToRoute(IbanRecommendPlanNavigation.rootRoute)
    }

    override fun onShowLimits() {
        val navController = navController()
        val route = MainNavigation.contentRoute
        val contentType = WebContentType.SUPPORTING_YOUR_NEEDS
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        val encodedValue = Uri.encode(Json.encodeToString(contentType).removePrefix("\"").removeSuffix("\""))
        navController.navigate(route.fullRoute.replace("{${route.argumentName}}", encodedValue))
    }

    override fun navigateToStoreLocator() {
        val navController = navController()
        val route = MainNavigation.storeLocatorRoute
        val value = 0
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        val encodedValue = Uri.encode(Json.encodeToString(value).removePrefix("\"").removeSuffix("\""))
        navController.navigate(route.fullRoute.replace("{${route.argumentName}}", encodedValue))
    }

    override fun onShowHistory() {
        with(fragment) {
            // The data consent screen is a separate activity built from the host activity, so it
            // is outside the nav graph and its back stack.
            startActivity(DataConsentPreferencesActivity.newIntent(requireActivity()))
        }
    }

    override fun navigateToNotifications() {
        navController().navigateToRoute(MainNavigation.notificationsRoute)
    }

    override fun navigateToMyIxvalorAddMoney() {
        navController().navigateToRoute(MyIxvalorAddMoneyNavigation.rootRoute)
    }

    override fun navigateToMoneyTransfer(transaction: IbanTransaction) {
        val navController = navController()
        // Uses the start route, not the root route that navigateToIbanMoneyTransfer fills; both
        // carry IbanMoneyTransferStartArgs.
        val route = IbanMoneyTransferNavigation.start
        // The transaction's iban and name are force-unwrapped, so this is only valid for
        // transactions that have both; the amount and currency go into a price text resource.
        val args = IbanMoneyTransferStartArgs(
            SepaTransferData(
                TextResource.IbanTextResource(transaction.iban!!),
                transaction.name!!,
                amount = TextResource.PriceTextResource(transaction.amount, transaction.currency)
            )
        )
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        val encodedValue = Uri.encode(Json.encodeToString(args).removePrefix("\"").removeSuffix("\""))
        navController.navigate(
            route.fullRoute.replace("{${route.argumentName}}", encodedValue),
            navOptions {
                // Removes the transaction details menu and everything above it (inclusive = true),
                // so Back from the transfer skips that menu.
                popUpTo(TransactionDetailsNavigation.transactionDetailsMenuRoute.fullRoute) { inclusive = true }
            }
        )
    }

    override fun navigateToIbanTopUp() {
        navController().navigateToRoute(IbanTopUpNavigation.rootRoute)
    }

    override fun navigateFromDashboardToGiftCardShop() {
        val navController = navController()
        val route = MainNavigation.giftCardShopRoute
        val shopType = MyShopFragment.MyShopType.GIFT_CARD_SHOP_TYPE
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        val encodedValue = Uri.encode(Json.encodeToString(shopType).removePrefix("\"").removeSuffix("\""))
        navController.navigate(
            route.fullRoute.replace("{${route.argumentName}}", encodedValue),
            navOptions {
                // Unlike navigateToGiftCardShop, this entry point trims the stack back to the
                // dashboard start entry and keeps it, so Back returns to the dashboard.
                popUpTo(MyDashboardNavigation.startRoute.fullRoute)
            }
        )
    }

    override fun onSupport() {
        val navController = navController()
        val route = MainNavigation.contentRoute
        val contentType = WebContentType.IMPRINT
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        val encodedValue = Uri.encode(Json.encodeToString(contentType).removePrefix("\"").removeSuffix("\""))
        navController.navigate(route.fullRoute.replace("{${route.argumentName}}", encodedValue))
    }

    override fun navigateToShopTransactionHistory() {
        navController().navigateToRoute(MainNavigation.shopTransactionHistoryRoute)
    }

    override fun navigateToMastercardActivation() {
        navController().navigate(MastercardActivationNavigation.rootRoute.fullRoute)
    }

    override fun navigateToMypscAllTransactions() {
        navController().navigateToRoute(MainNavigation.mypscAllTransactionsRoute)
    }

    override fun onShowTerms() {
        // Terms currently lead to the feedback graph's root route; openTerms forwards here.
        navController().navigateToRoute(FeedbackNavigation.rootRoute)
    }

    override fun navigateToPinShopFlow() {
        navController().navigateToRoute(PinShopNavigation.rootRoute)
    }

    override fun onChangePin() {
        navController().navigateToRoute(MainNavigation.limitUpgradeRoute)
    }

    /** After the account is deleted, closed by a lock or logged out, the user is taken home. */
    override fun onDeleteAccount() {
        // Reuses toGlobalHome, so the default dashboard item and the pop to the start entry apply
        // here too.
        toGlobalHome()
    }

    override fun toIbanAccountDetails() {
        navController().navigateToRoute(MainNavigation.ibanAccountDetailsRoute)
    }

    override fun openProfile() {
        navController().navigateToRoute(AccountNavigation.accountDetailsRoute)
    }

    override fun openLoginSettings() {
        navController().navigateToRoute(AccountNavigation.changePasswordRoute)
    }

    override fun openSecuritySettings() {
        navController().navigateToRoute(AccountNavigation.securityPrivacyPreferencesRoute)
    }

    /**
     * Alias of navigateToLimitUpgrade, so it lands on the same route as onDismiss and onChangePin.
     */
    override fun openUpgrade() = navigateToLimitUpgrade()

    override fun navigateBack() {
        // popBackStack returns false when nothing can be popped; that result is ignored, so the
        // call then does nothing.
        navController().popBackStack()
    }

    override fun openLanguageSettings() {
        // Opens the system locale settings as a separate activity; the app's own back stack is
        // untouched.
        fragment.startActivity(Intent(android.provider.Settings.ACTION_LOCALE_SETTINGS))
    }

    override fun openNotificationSettings() {
        navController().navigateToRoute(AccountNavigation.notificationsPreferencesRoute)
    }

    /**
     * Forwards to onShowPrivacy, so it opens content of type DATA_PROTECTION.
     */
    override fun openPrivacySettings() = onShowPrivacy()

    override fun openTerms() = onShowTerms()

    override fun openHelp() {
        navController().navigateToRoute(AccountNavigation.supportCenterRoute)
    }

    /**
     * Forwards to onLogout, which navigates to the terms of service route with argument 0.
     */
    override fun openLogout() = onLogout()
}
