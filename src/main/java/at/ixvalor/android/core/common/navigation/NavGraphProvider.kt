package at.ixvalor.android.core.common.navigation

import android.content.Context
import androidx.navigation.NavGraph

/**
 * Produces a complete NavGraph for the given Context.
 */
interface NavGraphProvider {
    fun createNavGraph(context: Context): NavGraph
}
