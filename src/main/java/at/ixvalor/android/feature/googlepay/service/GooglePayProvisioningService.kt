package at.ixvalor.android.feature.googlepay.service

/**
 * Decides how a debit card can be added to Google Wallet: not at all (no card digits), by
 * installing Google Wallet first, already done (a token for the card's last digits is in the
 * wallet), by push provisioning from the app, or by hand in Google Wallet when the wallet can't
 * be read.
 */
class GooglePayProvisioningService(
    private val availabilityChecker: GooglePayAvailabilityChecker,
    private val tapAndPayClient: PscTapAndPayClient,
) {

    enum class GooglePayProvisioningStatus {
        UNDEFINED,
        PROVISIONED,
        LAUNCH_DOWNLOAD_GOOGLE_WALLET_APP,
        LAUNCH_MANUAL_PROVISIONING,
        LAUNCH_PUSH_PROVISIONING,
    }

    suspend fun determineProvisioningStatus(lastDigits: String?): GooglePayProvisioningStatus {
        if (lastDigits.isNullOrEmpty()) return GooglePayProvisioningStatus.UNDEFINED
        if (!availabilityChecker.isAvailable()) return GooglePayProvisioningStatus.LAUNCH_DOWNLOAD_GOOGLE_WALLET_APP
        val tokens = tapAndPayClient.getTokensInWallet().getOrElse {
            return GooglePayProvisioningStatus.LAUNCH_MANUAL_PROVISIONING
        }
        return if (tokens.any { it.fpanLastFour == lastDigits }) {
            GooglePayProvisioningStatus.PROVISIONED
        } else {
            GooglePayProvisioningStatus.LAUNCH_PUSH_PROVISIONING
        }
    }
}
