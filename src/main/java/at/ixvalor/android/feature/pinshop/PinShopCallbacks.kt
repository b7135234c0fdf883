/*
 * Declares three no-argument callbacks: retry, dismiss and open the upgrade.
 */
package at.ixvalor.android.feature.pinshop

interface PinShopCallbacks {
    fun onRetry()
    fun onDismiss()

    fun openUpgrade()
}
