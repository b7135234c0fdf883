/*
 * Loads the items for one search type once, marks as selected those whose ids are in the saved
 * arguments, and keeps a case-insensitive name filter over them. The coroutine in init fills both
 * lists. applyFilter refilters the stored items and remembers the query for a load that finishes
 * later.
 */
package at.ixvalor.android.feature.pinshop.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.format.TextResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

class ItemsSearchViewModel(
    savedStateHandle: SavedStateHandle,
    dataProviders: Map<Class<out SearchType>, @JvmSuppressWildcards SearchDataProvider>,
) : ViewModel() {

    private val mutableState = MutableStateFlow(ViewState())

    private var query: String = ""

    private val args: ItemsSearchFragment.Args? by SavedStateDelegate(false, savedStateHandle, KEY_ARGS)

    /**
     * Looks up the provider by the runtime class of the argument type. If there are no arguments
     * or no entry matches, the loaded list ends up empty.
     */
    private val dataProvider = args?.type?.let { dataProviders[it.javaClass] }

    init {
        viewModelScope.launch {
            val loadedArgs = args
            val loadedItems = if (loadedArgs != null) {
                dataProvider?.loadItems(loadedArgs.type)
                    ?.map { item -> item.copy(isSelected = loadedArgs.selectedIds.contains(item.id)) }
            } else {
                null
            } ?: emptyList()
            mutableState.update { current ->
                current.copy(
                    items = loadedItems,
                    itemsFiltered = loadedItems.filter {
                        // This uses the current query, so text typed before loading finishes still
                        // applies. An empty query matches every name.
                        it.name.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))
                    },
                    args?.type?.hint,
                )
            }
        }
    }

    val state: Flow<ViewState> = mutableState

    fun applyFilter(input: String) = mutableState.update { current ->
        query = input
        val filteredItems = mutableState.value.items.filter {
            // Both sides are lowercased with Locale.ROOT, so "pin" matches "PIN" whatever the
            // device locale is.
            it.name.lowercase(Locale.ROOT).contains(input.lowercase(Locale.ROOT))
        }
        current.copy(itemsFiltered = filteredItems)
    }

    data class ViewState(
        val items: List<ItemUiModel> = emptyList(),
        val itemsFiltered: List<ItemUiModel> = emptyList(),
        val searchHint: TextResource? = null,
    )

    companion object {
        private const val KEY_ARGS = "key_args"
    }
}
