/*
 * Makes a navigation argument an integer that defaults to 1 when omitted.
 */
package at.ixvalor.android.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal fun NavArgumentBuilder.configureTosActivity() {
    type = NavType.IntType
    defaultValue = 1
}
