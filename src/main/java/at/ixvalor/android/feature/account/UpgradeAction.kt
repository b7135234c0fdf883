/*
 * Describes the single action that runs when the user starts an upgrade.
 */
package at.ixvalor.android.feature.account

interface UpgradeAction {
    fun upgrade()
}
