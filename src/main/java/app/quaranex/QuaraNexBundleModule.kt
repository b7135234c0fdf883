package app.quaranex

import android.app.Activity
import app.helpers.BundleMap

/**
 * The data of the account-linking screen: the launch extras of its activity (the caller's
 * "gspAuthenticationRequest", read by LinkAccountViewModel).
 */
object QuaraNexBundleModule {
    fun provideBundleMap(activity: Activity): BundleMap = BundleMap(activity.intent?.extras, null)
}
