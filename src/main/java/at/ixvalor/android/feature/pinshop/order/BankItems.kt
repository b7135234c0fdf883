/*
 * Converts banks to id-and-name list items; a null response or bank list yields an empty list.
 */
package at.ixvalor.android.feature.pinshop.order

import at.ixvalor.android.feature.pinshop.PinShopApi
import at.ixvalor.android.feature.pinshop.search.ItemUiModel

fun PinShopApi.Banks?.toItemUiModels(): List<ItemUiModel> {
    return this?.banks?.map { ItemUiModel(id = it.id, name = it.name) }.orEmpty()
}
