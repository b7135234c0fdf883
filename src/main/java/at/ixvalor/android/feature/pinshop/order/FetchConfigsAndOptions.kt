package at.ixvalor.android.feature.pinshop.order

import at.ixvalor.android.feature.pinshop.PinShopApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun PinShopApi.fetchConfigsAndOptions(
    languageCode: String,
): Pair<PinShopApi.Configs?, PinShopApi.Options?> = coroutineScope {
    // Both requests run concurrently; the pair holds configs first and options second, whichever
    // request was started first.
    val optionsDeferred = async { deferredOptions(this@fetchConfigsAndOptions, languageCode) }
    val configsDeferred = async { deferredConfigs(this@fetchConfigsAndOptions) }

    // A failed request yields null for its part instead of failing the whole fetch
    Pair(configsDeferred.await().getOrNull(), optionsDeferred.await().getOrNull())
}
