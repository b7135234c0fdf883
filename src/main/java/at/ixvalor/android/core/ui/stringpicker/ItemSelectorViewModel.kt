/*
 * Holds the selector screen's state in a StateFlow; updateConfig fills it from a config model, and
 * views read it through the read-only state flow.
 */
package at.ixvalor.android.core.ui.stringpicker

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ItemSelectorViewModel : ViewModel() {
    data class ViewState(
        val title: String = "",
        val items: List<SelectorItemUiModel>? = null,
        val selectedItems: List<Int>? = null
    )

    private val mutableState = MutableStateFlow(ViewState())
    val state: Flow<ViewState> = this.mutableState

    fun updateConfig(config: ItemSelectorConfigUiModel) {
        mutableState.update {
            it.copy(
                title = config.screenTitle,
                items = config.items,
                selectedItems = config.preselectedItems?.map { item -> item.id }
            )
        }
    }
}
