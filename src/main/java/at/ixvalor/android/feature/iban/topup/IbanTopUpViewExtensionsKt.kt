/*
 * Extensions on RecyclerToolbarBinding that prepare the top-up screen. One pads the toolbar for
 * window insets, and the other fills the recycler with the options from the view state.
 * bindOptions wraps the caller's lambda in an OnItemClickListener.
 */
package at.ixvalor.android.feature.iban.topup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.ixvalor.android.core.common.util.WindowInsetsHelper
import at.ixvalor.android.feature.iban.topup.IbanTopUpViewModel.IbanTopUpOption
import at.ixvalor.android.feature.iban.topup.IbanTopUpViewModel.ViewState
import app.iban.binding.RecyclerToolbarBinding

internal fun RecyclerToolbarBinding.setupLayout() {
    WindowInsetsHelper.applyPaddingInsets(toolbar, false, true, false, false)
}

internal fun RecyclerToolbarBinding.bindOptions(
    content: ViewState,
    onItemClick: (IbanTopUpOption) -> Unit,
) {
    recyclerList.layoutManager = LinearLayoutManager(root.context, RecyclerView.VERTICAL, false)
    // Each call builds a new adapter and layout manager, so every ViewState passed in redraws the
    // whole list from content.topUpOptions.
    recyclerList.adapter = IbanTopUpOptionsAdapter(
        items = content.topUpOptions,
        listener = object : IbanTopUpOptionsAdapter.OnItemClickListener {
            override fun onItemClick(item: IbanTopUpOption) {
                onItemClick.invoke(item)
            }
        },
    )
}
