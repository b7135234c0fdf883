package at.ixvalor.android.welcome

import app.config.RemoteConfigCache

/**
 * Contains rules for if a certain feature is hidden or not.
 * Call these methods where appropriate to apply logic to the views.
 */
class FeatureDecisions(
    private val configService: RemoteConfigCache,
) {
    /**
     * Returns true if the 'Buy ixvalor online' button should be shown.
     * This depends on both the epin feature and 'My Pins'/'Pinventory' features being enabled.
     */
    val isEpinEnabled: Boolean
        get() = configService.getFlag("EPIN_ENABLED") && isMyPinsOrPinventoryEnabled

    /**
     * Returns true if 'My Pins' or 'Pinventory' should be shown.
     */
    val isMyPinsOrPinventoryEnabled: Boolean
        get() = configService.getFlag("MYPINS_ENABLED") || configService.getFlag("PINVENTORY_ENABLED")
}
