/*
 * Holds helpers for a wallet app. They build intents that launch the app or open its store page,
 * check whether it is installed, and tell whether an incoming intent or caller is one this app
 * reacts to. The object holds only constants, so each call stands alone.
 */
package app.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import at.ixvalor.android.core.common.util.IntentHelper

object WalletAppLauncher {
    private const val WALLET_PACKAGE = "com.google.android.apps.walletnfcrel"
    private const val ACTION_OPEN_ISSUERAPP = "at.ixvalor.android.action.open_issuerapp"
    private const val ACTION_OPEN_ISSUERAPP_ACTIVATION = "at.ixvalor.android.action.open_issuerapp_activation"
    private const val GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms"

    fun getLaunchIntent(context: Context): Intent? {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(
            WALLET_PACKAGE
        )

        // NEW_TASK lets the intent start from a non-activity context, and a null result passes
        // through unchanged.
        launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        return launchIntent
    }

    fun getInstallIntent(): Intent =
        IntentHelper.createStoreIntent(WALLET_PACKAGE)

    fun isInstalled(context: Context) =
        IntentHelper.isPackageInstalled(context, WALLET_PACKAGE)

    fun isIssuerAppIntent(intent: Intent) =
        ACTION_OPEN_ISSUERAPP == intent.action
                || ACTION_OPEN_ISSUERAPP_ACTIVATION == intent.action

    /**
     * callingPackage is null unless the activity was started for a result, and then this returns
     * false.
     */
    fun isCalledFromGoogle(activity: Activity) =
        GOOGLE_PLAY_SERVICES_PACKAGE == activity.callingPackage
}
