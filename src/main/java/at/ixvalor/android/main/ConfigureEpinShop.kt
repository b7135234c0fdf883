/*
 * Sets the URI pattern a deep link must match to reach its destination.
 */
package at.ixvalor.android.main

import androidx.navigation.NavDeepLinkDslBuilder

internal fun NavDeepLinkDslBuilder.configureEpinShop() {
    uriPattern = "pscapp://epin-shop"
}
