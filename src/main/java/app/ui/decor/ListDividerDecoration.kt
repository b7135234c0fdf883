/*
 * Decorates a RecyclerView backed by a LinearLayoutManager. getItemOffsets reserves one divider's
 * thickness before every item after adapter position 0, and onDraw paints the drawable into those
 * gaps for the visible children, optionally also before the first visible child and after the
 * last. Orientation is read from the layout manager on each call, so vertical and horizontal lists
 * both work. A null drawable reduces both methods to the default ItemDecoration behaviour.
 */
package app.ui.decor

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider between items in a RecyclerView.
 */
class ListDividerDecoration(
    private val divider: Drawable?,
    private val padding: Int = 0,
    private var showFirstDivider: Boolean = false,
    var showLastDivider: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * @param dividerColour the colour to draw the divider in
     * @param showFirstDivider whether to draw a divider above the first item in the list
     * @param showLastDivider whether to draw a divider below the last item in the list
     */
    constructor(
        @ColorInt dividerColour: Int,
        showFirstDivider: Boolean,
        showLastDivider: Boolean
    ) : this(ColorDrawable(dividerColour), 0, showFirstDivider, showLastDivider)

    /**
     * A null layout manager reaches the elvis and throws IllegalStateException; a non-linear one
     * fails the cast with ClassCastException.
     */
    private val RecyclerView.orientation: Int
        get() {
            val linearLayoutManager = layoutManager as LinearLayoutManager?
                ?: throw IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.")

            return linearLayoutManager.orientation
        }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        if (divider == null) return

        val position = parent.getChildAdapterPosition(view)
        // Covers position 0 and RecyclerView.NO_POSITION (-1), so views with no adapter position
        // also get no gap.
        if (position < 1) return

        if (parent.orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.intrinsicHeight
        } else {
            outRect.left = divider.intrinsicWidth
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            super.onDraw(c, parent, state)
            return
        }

        var left: Int
        var right: Int
        var top: Int
        var bottom: Int
        val size: Int
        val orientation = parent.orientation

        val childCount = parent.childCount
        if (orientation == LinearLayoutManager.VERTICAL) {
            size = divider.intrinsicHeight
            // The extra padding shortens vertical dividers on both sides; horizontal dividers span
            // the parent's padded height without it.
            left = parent.paddingLeft + padding
            right = parent.width - parent.paddingRight - padding
            top = 0
            bottom = 0
        } else {
            size = divider.intrinsicWidth
            left = 0
            right = 0
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
        }

        // Indexes visible children, not adapter positions, so index 0 is whichever item is
        // currently at the top or start.
        val startIndex = if (showFirstDivider) 0 else 1

        // Loop through visible list items and check if they need a divider:
        for (i in startIndex until childCount) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams

            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider sits just above the child's top margin, e.g. top 120 and topMargin 8
                // give a divider from 112 - size to 112.
                top = child.top - layoutParams.topMargin - size
                bottom = top + size
            } else {
                // The decorated left includes the offset from getItemOffsets. For example,
                // decorated left 200, leftMargin 4 and size 2 give a divider from 196 to 198.
                left = if (parent.layoutManager != null) {
                    parent.layoutManager!!.getDecoratedLeft(child)
                } else {
                    child.left
                }
                left -= layoutParams.leftMargin
                right = left + size
            }

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }

        // Nothing is drawn after the last child when this is disabled or no children are laid out,
        // which also avoids calling getChildAt(-1).
        if (!showLastDivider || childCount <= 0) return

        val child = parent.getChildAt(childCount - 1)

        val layoutParams = child.layoutParams as RecyclerView.LayoutParams

        if (orientation == LinearLayoutManager.VERTICAL) {
            // Placed just past the last child's bottom margin, in space that getItemOffsets does
            // not reserve.
            top = child.bottom + layoutParams.bottomMargin
            bottom = top + size
        } else {
            left = if (parent.layoutManager != null) {
                parent.layoutManager!!.getDecoratedRight(child)
            } else {
                child.right
            }
            left += layoutParams.rightMargin
            right = left + size
        }
        divider.setBounds(left, top, right, bottom)
        divider.draw(c)
    }
}
