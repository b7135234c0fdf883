package at.ixvalor.android.feature.googlepay.service

import android.app.Application
import app.wallet.WalletAppLauncher

/**
 * Checks whether Google Wallet is installed on the device.
 */
class GooglePayAvailabilityChecker(private val application: Application) {

    /**
     * Returns true if Google Wallet is installed on the device.
     */
    fun isAvailable(): Boolean {
        // Checked on every call, so installing or removing the app is reflected immediately.
        return WalletAppLauncher.isInstalled(application)
    }
}
