package at.ixvalor.android.core.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import resources.CheckboxLabelStyleable

/**
 * Offers a horizontal row of dots that serve as paging indicators.
 *
 * Setting the number of pages will automatically rebuild the dots.
 * The first, active and inactive dot drawables are read from the XML attributes.
 */
class DotsPagingProgress @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * The current page number, zero-based.
     */
    private var selectedPage: Int = 0
    /**
     * Number of dots. Zero gives an empty row.
     */
    private var numOfPages = 0

    private var firstDrawable: Drawable
    private var activeDrawable: Drawable
    private var inactiveDrawable: Drawable

    private var dotSpacing = 0

    init {
        orientation = HORIZONTAL
        val styledAttributes = context.obtainStyledAttributes(attrs, CheckboxLabelStyleable.attributes)
        selectedPage = styledAttributes.getInt(CheckboxLabelStyleable.selectedPageIndex, 0)
        numOfPages = styledAttributes.getInt(CheckboxLabelStyleable.numOfPagesIndex, 0)
        // All three dot drawables are required; inflation throws if any is missing.
        firstDrawable = styledAttributes.getDrawable(CheckboxLabelStyleable.firstDotIndex)!!
        activeDrawable = styledAttributes.getDrawable(CheckboxLabelStyleable.activeDotIndex)!!
        inactiveDrawable = styledAttributes.getDrawable(CheckboxLabelStyleable.inactiveDotIndex)!!
        dotSpacing = styledAttributes.getDimensionPixelSize(CheckboxLabelStyleable.dotSpacingIndex, 0)

        styledAttributes.recycle()

        // Runs only after every attribute is read, since the dots depend on them.
        rebuildDots()
    }

    /**
     * Example with selectedPage = 2 and four dots: first, active, inactive, inactive. With
     * selectedPage 0 every dot is inactive. Negative values make every dot inactive, and values of
     * numOfPages or more make every dot past the first active.
     */
    private fun drawableForPosition(position: Int): Drawable = when {
        position == 0 && selectedPage >= 1 -> firstDrawable // make the first 'done'
        selectedPage > position -> activeDrawable // selected or done
        else -> inactiveDrawable
    }

    private fun rebuildDots() {
        // clear first
        removeAllViews()

        // recreate new
        for (i in 0 until numOfPages) {
            // create new view
            val dotImg = ImageView(context)
            val layoutParams = LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Spacing is a left margin, so the row has none before the first dot.
            if (i > 0) layoutParams.leftMargin = dotSpacing // add spacing between dots but not on the first dot
            dotImg.adjustViewBounds = true
            // The same Drawable instance is set on several dots.
            dotImg.setImageDrawable(drawableForPosition(i))
            addView(dotImg, layoutParams)
        }
    }

    /**
     * Only swaps images and never changes the dot count, which stays as built by rebuildDots.
     */
    private fun updateDotDrawables() {
        // update icons
        for (dotIdx in 0 until childCount) {
            (getChildAt(dotIdx) as ImageView).setImageDrawable(drawableForPosition(dotIdx))
        }
    }

    /**
     * Sets the total amount of pages.
     */
    fun setNumOfPages(pageCount: Int) {
        // An unchanged count keeps the existing views instead of recreating them.
        if (pageCount == numOfPages) return

        numOfPages = pageCount

        rebuildDots()
    }

    /**
     * No range check is done. See drawableForPosition for out-of-range values.
     */
    fun setSelectedPage(selectedPage: Int) {
        this.selectedPage = selectedPage

        updateDotDrawables()
    }
}
