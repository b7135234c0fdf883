/*
 * Declares a navigation argument as a plain integer with no default value.
 */
package at.ixvalor.android.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal fun NavArgumentBuilder.configureDefaultActivity() {
    type = NavType.IntType
}
