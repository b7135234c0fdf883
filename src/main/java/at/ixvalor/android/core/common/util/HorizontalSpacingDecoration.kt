package at.ixvalor.android.core.common.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration applying a horizontal margin to each item, with optional
 * start margin for the first item and end margin for the last item (-1 means none).
 */
internal class HorizontalSpacingDecoration(
    private val horizontalMargin: Int,
    private val firstItemStartMargin: Int,
    private val lastItemEndMargin: Int,
) : RecyclerView.ItemDecoration() {

    private fun isFirstItem(parent: RecyclerView, view: View): Boolean {
        return parent.getChildAdapterPosition(view) == 0
    }

    private fun isLastItem(parent: RecyclerView, view: View, state: RecyclerView.State): Boolean {
        return parent.getChildAdapterPosition(view) == state.itemCount - 1
    }

    /**
     * Every item gets a margin on both sides, so neighbours sit two margins apart. For example,
     * horizontalMargin = 8 leaves a 16 px gap.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The -1 sentinel means the first item uses horizontalMargin like every other item.
        outRect.left = if (isFirstItem(parent, view) && firstItemStartMargin != -1) { firstItemStartMargin } else {
            horizontalMargin
        }
        // When lastItemEndMargin is -1, the last-item check is skipped entirely.
        outRect.right = if (lastItemEndMargin == -1) { horizontalMargin } else {
            when {
                isLastItem(parent, view, state) -> { lastItemEndMargin }
                else -> { horizontalMargin }
            }
        }
    }

    companion object
}
