/*
 * Requests the shop options for one language code and passes the API's Result straight through.
 */
package at.ixvalor.android.feature.pinshop.order

import at.ixvalor.android.feature.pinshop.PinShopApi

internal suspend fun deferredOptions(
    pinShopApi: PinShopApi,
    languageCode: String
): Result<PinShopApi.Options> = pinShopApi.fetchOptions(languageCode)
