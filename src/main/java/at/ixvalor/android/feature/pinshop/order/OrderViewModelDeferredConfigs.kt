/*
 * Suspends on the shop API's config request and hands back its Result unchanged.
 */
package at.ixvalor.android.feature.pinshop.order

import at.ixvalor.android.feature.pinshop.PinShopApi

internal suspend fun deferredConfigs(pinShopApi: PinShopApi): Result<PinShopApi.Configs> =
    pinShopApi.fetchConfigs()
