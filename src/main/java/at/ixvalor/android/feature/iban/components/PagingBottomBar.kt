/*
 * Bottom bar view that inflates a button together with a page progress indicator, sets both up
 * from XML attributes once at construction, and offers a debounced click hook for the button.
 */
package at.ixvalor.android.feature.iban.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.feature.iban.PagingBottomBarAttrs
import app.iban.binding.ButtonProgressBinding

class PagingBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = ButtonProgressBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        context.obtainStyledAttributes(attrs, PagingBottomBarAttrs.styleableIds).apply {
            val buttonText = getString(PagingBottomBarAttrs.buttonTextIndex)
            val selectedPage = getInt(PagingBottomBarAttrs.selectedPageIndex, 0)
            // Without XML values the indicator shows page 0 of 5; the values are copied to locals
            // so the typed array can be recycled before they are applied.
            val numOfPages = getInt(PagingBottomBarAttrs.numOfPagesIndex, 5)
            recycle()

            binding.btnBottomPagerBar.text = buttonText
            binding.progressIndicator.apply {
                setSelectedPage(selectedPage)
                setNumOfPages(numOfPages)
            }
        }

        // Lets children draw outside the bar's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    fun setButtonOnClickListener(listener: View.OnClickListener) {
        binding.btnBottomPagerBar.setDebouncedClickListener(onClick = listener)
    }

}
