/*
 * Supplies the search items for the bank-welcome search by calling the banks endpoint with that
 * search's payment method, amount, currency and country, then mapping the unwrapped result to item
 * models.
 */
package at.ixvalor.android.welcome.epin

import at.ixvalor.android.feature.pinshop.order.toItemUiModels
import at.ixvalor.android.feature.pinshop.search.ItemUiModel
import at.ixvalor.android.feature.pinshop.search.SearchDataProvider
import at.ixvalor.android.feature.pinshop.search.SearchType

class BanksWelcomeProvider(
    private val epinOpenApi: EpinOpenApi
) : SearchDataProvider {
    override suspend fun loadItems(type: SearchType): List<ItemUiModel>? {
        // Any search type other than BankWelcome makes this cast throw ClassCastException.
        type as SearchType.BankWelcome
        // A failed request is mapped from null banks
        return epinOpenApi.getBanks(
            type.paymentMethodKey, type.amount, type.currency, type.country
        ).getOrNull().toItemUiModels()
    }
}
