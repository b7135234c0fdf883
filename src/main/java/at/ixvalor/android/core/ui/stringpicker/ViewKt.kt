/*
 * Wires the selector screen: init installs a SelectorAdapter that reports clicks, and render
 * pushes the title, items and selection into it.
 */
package at.ixvalor.android.core.ui.stringpicker

import app.binding2.ListToolbarBinding

internal fun ListToolbarBinding.init(onItemClicked: (SelectorItemUiModel) -> Unit) {
    val adapter = SelectorAdapter { onItemClicked(it) }
    recyclerView.adapter = adapter
}

internal fun ListToolbarBinding.render(state: ItemSelectorViewModel.ViewState) {
    toolbar.title = state.title
    // The cast requires init to have run first; a null field skips its update.
    state.items?.let { (recyclerView.adapter as SelectorAdapter).submitList(it) }
    state.selectedItems?.let { (recyclerView.adapter as SelectorAdapter).selectIds(it) }
}
