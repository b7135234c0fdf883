/*
 * Supplies bank search results by fetching banks from PinShopApi for a payment method, amount and
 * currency, then converting them to item UI models.
 */
package at.ixvalor.android.feature.pinshop.order

import at.ixvalor.android.feature.pinshop.PinShopApi
import at.ixvalor.android.feature.pinshop.search.ItemUiModel
import at.ixvalor.android.feature.pinshop.search.SearchDataProvider
import at.ixvalor.android.feature.pinshop.search.SearchType

internal class BanksProvider(
    private val pinShopApi: PinShopApi
) : SearchDataProvider {

    override suspend fun loadItems(type: SearchType): List<ItemUiModel> {
        // The cast throws ClassCastException for any SearchType other than Bank and smart-casts
        // type to Bank for the line below.
        type as SearchType.Bank
        // A failed request is mapped as if no banks were returned
        return pinShopApi.fetchBanks(type.paymentMethodKey, type.amount, type.currency).getOrNull().toItemUiModels()
    }

}
