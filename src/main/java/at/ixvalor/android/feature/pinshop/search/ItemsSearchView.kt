/*
 * Extension functions drive a search screen's binding. setupViews installs the results adapter and
 * the listeners, so it must run before updateViewState, which casts the list's adapter to
 * ItemsAdapter and pushes in the filtered items and hint. Typed text leaves through onFilter, and
 * clicks leave through onItemClick and onBackNavigationClick.
 */
package at.ixvalor.android.feature.pinshop.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import at.ixvalor.android.core.common.format.formatTextResource
import viewbinding.pinshop.SearchBinding

fun SearchBinding.updateViewState(viewState: ItemsSearchViewModel.ViewState) {
    (resultList.adapter as ItemsAdapter).setItems(viewState.itemsFiltered)
    // A null searchHint sets the hint to null.
    inputLayout.hint = viewState.searchHint?.formatTextResource(inputLayout.context)
}

fun SearchBinding.setupViews(
    onBackNavigationClick: () -> Unit,
    onItemClick: (ItemUiModel) -> Unit,
    onFilter: (String) -> Unit
) {
    toolbar.setNavigationOnClickListener { view -> handleBackClick(onBackNavigationClick, view) }

    with(resultList) {
        layoutManager = LinearLayoutManager(context)
        adapter = ItemsAdapter().apply {
            setOnItemClickListener { selectedItem -> onItemClick(selectedItem) }
        }
    }
    inputField.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes an empty string, so onFilter always receives non-null text.
            onFilter(s?.toString().orEmpty())
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

private fun handleBackClick(onBackNavigationClick: () -> Unit, view: View) {
    onBackNavigationClick()
}
