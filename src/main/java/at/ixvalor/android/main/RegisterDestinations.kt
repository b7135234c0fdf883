/*
 * Builds every destination of the main navigation graph. MainNavigation hands this function out
 * from createGraphBuilder and runs it against a fresh NavGraphBuilder on each createNavGraph call.
 * Nested feature graphs go in through addPscGraphDestination, some with a Configure class that
 * fills them further. Single screens are built with a fragment, dialog-fragment or activity
 * destination builder, configured by pscNavDestination and then added with destination(). The
 * small configure functions in this package supply the argument types, defaults and the deep-link
 * pattern that some of these screens use.
 */
package at.ixvalor.android.main

import android.content.Context
import androidx.navigation.ActivityNavigator
import androidx.navigation.ActivityNavigatorDestinationBuilder
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.DialogFragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import resources.StringIds
import at.ixvalor.android.content.ui.activity.ContentActivity
import at.ixvalor.android.content.ui.activity.TosActivity
import at.ixvalor.android.core.common.navigation.addPscGraphDestination
import at.ixvalor.android.core.common.navigation.pscNavDestination
import at.ixvalor.android.feature.account.AccountNavigation
import at.ixvalor.android.feature.dashboard.MyDashboardNavigation
import at.ixvalor.android.feature.dashboard.iban.transactiondetails.TransactionDetailsNavigation
import at.ixvalor.android.feature.dashboard.iban.transactionhistory.IbanTransactionHistoryFragment
import at.ixvalor.android.feature.dashboard.mastercard.transactionhistory.MasterCardTransactionHistoryFragment
import at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory.PscTransactionHistoryFragment
import at.ixvalor.android.feature.dashboard.shop.ShopTransactionHistoryFragment
import at.ixvalor.android.feature.googlepay.inappverification.InAppVerificationNavigation
import at.ixvalor.android.feature.iban.IbanOrderNavigation
import at.ixvalor.android.feature.iban.IbanRecommendPlanNavigation
import at.ixvalor.android.feature.iban.accountdetails.IbanAccountDetailsFragment
import at.ixvalor.android.feature.iban.activatecard.IbanCardActivationNavigation
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardsDetailsNavigation
import at.ixvalor.android.feature.iban.moneytransfer.IbanMoneyTransferNavigation
import at.ixvalor.android.feature.iban.myplan.IbanMyPlanNavigation
import at.ixvalor.android.feature.iban.share.ShareQrCodeBottomSheetDialogFragment
import at.ixvalor.android.feature.iban.topup.IbanTopUpNavigation
import at.ixvalor.android.feature.mastercard.activation.MastercardActivationNavigation
import at.ixvalor.android.feature.mastercard.order.MastercardOrderNavigation
import at.ixvalor.android.feature.mastercard.topup.MastercardTopUpNavigation
import at.ixvalor.android.feature.pinshop.PinShopNavigation
import at.ixvalor.android.forceappupdate.ForceAppUpdateActivity
import at.ixvalor.android.iban.shortcut.IbanShortcutMenuBottomSheetDialogFragment
import at.ixvalor.android.limitupgrade.ui.activity.LimitUpgradeActivity
import at.ixvalor.android.login.LoginActivity
import at.ixvalor.android.mypaysafecard.MyIxvalorAddMoneyNavigation
import at.ixvalor.android.myshop.MyShopFragment
import at.ixvalor.android.notifications.NotificationsFragment
import at.ixvalor.android.scan2pay.Scan2PayActivity
import at.ixvalor.android.storelocator.ui.activity.StoreLocatorActivity

/**
 * MainNavigation.createNavGraph and createNavGraphFromProvider both construct the builder with a
 * null route, so every pscNavDestination call below receives null as its parent route when the
 * main graph is built that way.
 */
internal fun registerDestinations(builder: NavGraphBuilder, context: Context) {
    // Inside with, the unqualified provider, route and destination() all refer to the builder
    // passed in.
    with(builder) {
        // MainNavigation takes its start route from MyDashboardNavigation.rootRoute, so this
        // nested graph is what the main graph's start route is meant to reach; changing the route
        // on one side only breaks that match.
        addPscGraphDestination(context, MyDashboardNavigation)

        // Notifications
        val notificationsRoute = MainNavigation.notificationsRoute
        // provider.getNavigator throws IllegalStateException when no navigator of the requested
        // class is registered, so the provider passed to createNavGraph must already hold
        // FragmentNavigator, DialogFragmentNavigator and ActivityNavigator.
        val notificationsDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            notificationsRoute.fullRoute,
            NotificationsFragment::class
        )
        // pscNavDestination has to run before destination(), because destination() calls build()
        // on the builder and adds the result, so later changes would not reach the graph.
        notificationsDestination.pscNavDestination(
            context, notificationsRoute, route, StringIds.notificationsTitle, null
        )
        // NavGraph keeps one destination per id, so two entries that end up with the same id would
        // leave only the later one; the distinct routes keep these screens apart.
        destination(notificationsDestination)

        // The four transaction-history screens share StringIds.transactionHistoryTitle and differ
        // only in their route and fragment class.
        val mastercardAllTransactionsRoute = MainNavigation.mastercardAllTransactionsRoute
        val mastercardAllTransactionsDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            mastercardAllTransactionsRoute.fullRoute,
            MasterCardTransactionHistoryFragment::class
        )
        mastercardAllTransactionsDestination.pscNavDestination(
            context, mastercardAllTransactionsRoute, route,
            StringIds.transactionHistoryTitle, null
        )
        destination(mastercardAllTransactionsDestination)

        val mypscAllTransactionsRoute = MainNavigation.mypscAllTransactionsRoute
        val mypscAllTransactionsDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            mypscAllTransactionsRoute.fullRoute,
            PscTransactionHistoryFragment::class
        )
        mypscAllTransactionsDestination.pscNavDestination(
            context, mypscAllTransactionsRoute, route,
            StringIds.transactionHistoryTitle, null
        )
        destination(mypscAllTransactionsDestination)
        val ibanAccountDetailsRoute = MainNavigation.ibanAccountDetailsRoute
        val ibanAccountDetailsDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            ibanAccountDetailsRoute.fullRoute,
            IbanAccountDetailsFragment::class
        )
        ibanAccountDetailsDestination.pscNavDestination(
            context, ibanAccountDetailsRoute, route,
            StringIds.ibanAccountDetailsTitle, null
        )
        destination(ibanAccountDetailsDestination)
        val ibanTransactionHistoryRoute = MainNavigation.ibanTransactionHistoryRoute
        val ibanTransactionHistoryDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            ibanTransactionHistoryRoute.fullRoute,
            IbanTransactionHistoryFragment::class
        )
        ibanTransactionHistoryDestination.pscNavDestination(
            context, ibanTransactionHistoryRoute, route,
            StringIds.transactionHistoryTitle, null
        )
        destination(ibanTransactionHistoryDestination)
        val shopTransactionHistoryRoute = MainNavigation.shopTransactionHistoryRoute
        val shopTransactionHistoryDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            shopTransactionHistoryRoute.fullRoute,
            ShopTransactionHistoryFragment::class
        )
        shopTransactionHistoryDestination.pscNavDestination(
            context, shopTransactionHistoryRoute, route,
            StringIds.transactionHistoryTitle, null
        )
        destination(shopTransactionHistoryDestination)
        // MyShop
        val giftCardShopRoute = MainNavigation.giftCardShopRoute
        // The gift card shop and the pin shop both show MyShopFragment. They are told apart by
        // their routes and by the default each route's configurator gives the shop-type argument,
        // GIFT_CARD_SHOP_TYPE here and PIN_SHOP_TYPE below.
        val giftCardShopDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            giftCardShopRoute.fullRoute,
            MyShopFragment::class
        )
        // configureGiftCardShop is passed as a function reference with a NavArgumentBuilder
        // receiver; pscNavDestination decides which argument it is applied to, and the route is
        // declared with the argument name key_argument_shop_type.
        giftCardShopDestination.pscNavDestination(
            context, giftCardShopRoute, route,
            StringIds.giftCardShopTitle, NavArgumentBuilder::configureGiftCardShop
        )
        destination(giftCardShopDestination)
        val pinShopRoute = MainNavigation.pinShopRoute
        val pinShopDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            pinShopRoute.fullRoute,
            MyShopFragment::class
        )
        // Only the pin shop also gets a deep-link configurator. The deep-link pattern carries no
        // values, so if configurePinShop is applied to the shop-type argument, opening the screen
        // through that link leaves MyShopFragment with the default PIN_SHOP_TYPE.
        pinShopDestination.pscNavDestination(
            context, pinShopRoute, route,
            StringIds.pinShopTitle, NavArgumentBuilder::configurePinShop,
            NavDeepLinkDslBuilder::configureEpinShop
        )
        destination(pinShopDestination)

        // IbanMyPlan
        addPscGraphDestination(context, IbanMyPlanNavigation, ConfigureIbanMyPlan(context))

        // IbanShortcutMenu
        val ibanShortcutMenuRoute = MainNavigation.ibanIbanShortcutMenuRoute
        // DialogFragmentNavigator shows the fragment as a dialog above the current destination
        // instead of replacing it, so the shortcut menu and the QR share sheet below keep the
        // underlying screen on the back stack.
        val ibanShortcutMenuDestination = DialogFragmentNavigatorDestinationBuilder(
            provider.getNavigator(DialogFragmentNavigator::class.java),
            ibanShortcutMenuRoute.fullRoute,
            IbanShortcutMenuBottomSheetDialogFragment::class
        )
        ibanShortcutMenuDestination.pscNavDestination(context, ibanShortcutMenuRoute, route, null, null)
        destination(ibanShortcutMenuDestination)

        // ShareQrCodeRoute
        val shareQrCodeRoute = MainNavigation.shareIbanAccountDetailsQrCodeRoute
        // A second dialog destination, registered without a title or argument configurator, like
        // the shortcut menu.
        val shareQrCodeDestination = DialogFragmentNavigatorDestinationBuilder(
            provider.getNavigator(DialogFragmentNavigator::class.java),
            shareQrCodeRoute.fullRoute,
            ShareQrCodeBottomSheetDialogFragment::class
        )
        shareQrCodeDestination.pscNavDestination(context, shareQrCodeRoute, route, null, null)
        destination(shareQrCodeDestination)

        // Activity NavRoutes
        val forceAppUpdateRoute = MainNavigation.forceAppUpdateRoute
        // Activity destinations take no class in the builder's constructor; ActivityNavigator
        // starts the activity that activityClass names.
        val forceAppUpdateDestination = ActivityNavigatorDestinationBuilder(
            provider.getNavigator(ActivityNavigator::class.java),
            forceAppUpdateRoute.fullRoute
        )
        forceAppUpdateDestination.pscNavDestination(context, forceAppUpdateRoute, route, null, null)
        // activityClass is set after pscNavDestination but before destination(), which is when
        // build() reads it into the destination.
        forceAppUpdateDestination.activityClass = ForceAppUpdateActivity::class
        destination(forceAppUpdateDestination)
        val scan2PayRoute = MainNavigation.scan2PayRoute
        val scan2PayDestination = ActivityNavigatorDestinationBuilder(
            provider.getNavigator(ActivityNavigator::class.java),
            scan2PayRoute.fullRoute
        )
        scan2PayDestination.pscNavDestination(context, scan2PayRoute, route, null, null)
        scan2PayDestination.activityClass = Scan2PayActivity::class
        destination(scan2PayDestination)
        val loginRoute = MainNavigation.loginRoute
        val loginDestination = ActivityNavigatorDestinationBuilder(
            provider.getNavigator(ActivityNavigator::class.java),
            loginRoute.fullRoute
        )
        loginDestination.pscNavDestination(context, loginRoute, route, null, null)
        loginDestination.activityClass = LoginActivity::class
        destination(loginDestination)
        val limitUpgradeRoute = MainNavigation.limitUpgradeRoute
        val limitUpgradeDestination = ActivityNavigatorDestinationBuilder(
            provider.getNavigator(ActivityNavigator::class.java),
            limitUpgradeRoute.fullRoute
        )
        limitUpgradeDestination.pscNavDestination(context, limitUpgradeRoute, route, null, null)
        limitUpgradeDestination.activityClass = LimitUpgradeActivity::class
        destination(limitUpgradeDestination)
        val storeLocatorRoute = MainNavigation.storeLocatorRoute
        val storeLocatorDestination = ActivityNavigatorDestinationBuilder(
            provider.getNavigator(ActivityNavigator::class.java),
            storeLocatorRoute.fullRoute
        )
        // configureDefaultActivity makes the argument an integer without a default; the store
        // locator route declares its argument as key_extra_position.
        storeLocatorDestination.pscNavDestination(
            context, storeLocatorRoute, route, null,
            NavArgumentBuilder::configureDefaultActivity
        )
        storeLocatorDestination.activityClass = StoreLocatorActivity::class
        destination(storeLocatorDestination)
        val contentRoute = MainNavigation.contentRoute
        val contentDestination = ActivityNavigatorDestinationBuilder(
            provider.getNavigator(ActivityNavigator::class.java),
            contentRoute.fullRoute
        )
        // The content screen's argument, declared as key_extra_type, is typed by
        // configureWebContent as the WebContentType enum, again without a default.
        contentDestination.pscNavDestination(
            context, contentRoute, route, null,
            NavArgumentBuilder::configureWebContent
        )
        contentDestination.activityClass = ContentActivity::class
        destination(contentDestination)
        val termsOfServiceRoute = MainNavigation.termsOfServiceRoute
        val termsOfServiceDestination = ActivityNavigatorDestinationBuilder(
            provider.getNavigator(ActivityNavigator::class.java),
            termsOfServiceRoute.fullRoute
        )
        // configureTosActivity types the argument as an integer with default 1; if it applies to
        // key_extra_tos_type, navigating to this route without that value gives TosActivity the
        // value 1.
        termsOfServiceDestination.pscNavDestination(
            context, termsOfServiceRoute, route, null,
            NavArgumentBuilder::configureTosActivity
        )
        termsOfServiceDestination.activityClass = TosActivity::class
        destination(termsOfServiceDestination)

        // Graphs that need inner destinations of their own get a Configure instance built with the
        // same Context. The debit-card details configurator here chains down three levels, through
        // security and view-PIN to change-PIN.
        addPscGraphDestination(context, IbanCardActivationNavigation, ConfigureIbanCardActivation(context))
        addPscGraphDestination(context, IbanDebitCardsDetailsNavigation, ConfigureIbanDebitCardsDetails(context))

        // Plain addPscGraphDestination (no nested graphs) is used where this package adds no inner destinations of its
        // own.
        addPscGraphDestination(context, MyIxvalorAddMoneyNavigation)
        // Among its neighbours, only the money-transfer graph gets a configurator, which adds its
        // SCA destinations.
        addPscGraphDestination(context, IbanMoneyTransferNavigation, ConfigureIbanMoneyTransfer(context))
        addPscGraphDestination(context, IbanTopUpNavigation)
        addPscGraphDestination(context, IbanRecommendPlanNavigation)

        // ConfigureIbanOrder adds PinTopUpFragment and ScanPinFragment inside the IBAN order
        // graph.
        addPscGraphDestination(context, IbanOrderNavigation, ConfigureIbanOrder(context))

        addPscGraphDestination(context, MastercardTopUpNavigation)
        // ConfigureMastercardOrder adds the same two fragment classes under the Mastercard order
        // graph's own routes.
        addPscGraphDestination(context, MastercardOrderNavigation, ConfigureMastercardOrder(context))
        addPscGraphDestination(context, MastercardActivationNavigation)

        addPscGraphDestination(context, AccountNavigation)
        addPscGraphDestination(context, FeedbackNavigation)
        addPscGraphDestination(context, TransactionDetailsNavigation)
        addPscGraphDestination(context, InAppVerificationNavigation)
        addPscGraphDestination(context, PinShopNavigation)
    }
}
