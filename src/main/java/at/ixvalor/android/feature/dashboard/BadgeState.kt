/*
 * Declares a Flow of the ShowBadge marker object for observers to collect.
 */
package at.ixvalor.android.feature.dashboard

import kotlinx.coroutines.flow.Flow

interface BadgeState {
    data object ShowBadge

    fun observeBadge(): Flow<ShowBadge>
}
