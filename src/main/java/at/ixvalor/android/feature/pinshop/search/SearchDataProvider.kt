/*
 * Loads the items for a search type. The view model treats null as an empty list.
 */
package at.ixvalor.android.feature.pinshop.search

interface SearchDataProvider {
    suspend fun loadItems(type: SearchType): List<ItemUiModel>?
}
