package at.ixvalor.android.core.common.navigation

import android.content.Context
import androidx.navigation.NavDeepLinkBuilder

/**
 * Produces a deep-link builder already holding the complete NavGraph for the given Context.
 */
fun interface NavGraphProvider {
    fun createNavGraph(context: Context): NavDeepLinkBuilder
}
