package app.analytics.adjust

/**
 * Tracks an account upgrade.
 */
interface UpgradeTracking {
    fun trackUpgrade()
}
