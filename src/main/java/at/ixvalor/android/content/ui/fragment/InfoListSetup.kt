/*
 * Sets up the information screen's binding: toolbar insets, a vertical list backed by
 * InfoOptionAdapter with its fixed option list, and the version text in the title.
 */
package at.ixvalor.android.content.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import at.ixvalor.android.core.common.util.applyPaddingInsets
import databinding.FragmentInfoBinding
import app.resources2.ResourceIds

/**
 * Contains helper to set up the information list.
 *
 */

fun FragmentInfoBinding.bind(onClickListener: (InfoOption) -> Unit) {
    toolbar.applyPaddingInsets(false, true, false, false)

    with(listView) {
        layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.VERTICAL, false)
        adapter = InfoOptionAdapter(onClickListener).apply {
            submitList(InfoOptionAdapter.options)
        }
    }
    showVersionInfo()
}

/**
 * Set the app's version information into the given [FragmentInfoBinding.titleView].
 */
private fun FragmentInfoBinding.showVersionInfo() {
    // The version values are fixed literals passed as format arguments to ResourceIds.versionInfo,
    // not read at runtime.
    this.titleView.text = this.root.context.getString(
        ResourceIds.versionInfo,
        "24.9.0",
        237,
        "store",
        "release"
    )
}
