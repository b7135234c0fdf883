/*
 * Types a navigation argument as the WebContentType enum, with no default value set.
 */
package at.ixvalor.android.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import at.ixvalor.android.content.domain.web.WebContentType

internal fun NavArgumentBuilder.configureWebContent() {
    type = NavType.EnumType(WebContentType::class.java)
}
