/*
 * Inflates an icon, title and subtitle layout into this vertical LinearLayout. It fills those
 * views from the subtitle, title and icon values of the ContentTrilogyView styled attributes given
 * in XML.
 */
package at.ixvalor.android.common.ui.component

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import at.ixvalor.android.ContentTrilogyAttrs

import app.ui.binding.ImageTextPairBinding

/**
 * A vertical view showing an icon together with a title and a subtitle.
 */
class ContentTrilogyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated views directly to this layout.
     */
    private val binding = ImageTextPairBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL

        // With no attribute set, as when built from code, the views keep whatever the inflated
        // layout defines.
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(it, ContentTrilogyAttrs.ContentTrilogyView, 0, 0)

            // A missing attribute yields null, and let still passes that null on to the view.
            typedArray.getString(ContentTrilogyAttrs.subtitle).let { binding.subtitleText.text = it }
            typedArray.getString(ContentTrilogyAttrs.title).let { binding.titleText.text = it }
            typedArray.getDrawable(ContentTrilogyAttrs.icon).let { binding.icon.setImageDrawable(it) }

            // The typed array is not used after this call.
            typedArray.recycle()
        }
    }
}
