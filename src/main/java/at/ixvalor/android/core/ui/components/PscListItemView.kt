package at.ixvalor.android.core.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding2.ImageTextsBinding
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.formatTextResource
import at.ixvalor.android.core.common.format.setTextViewText
import resources.CheckboxLabelStyleable

/**
 * A simple list item view that can be used in various places.
 *
 * @param context The Context used to inflate the view
 * @param attrs The attributes of the XML tag that is inflating the view
 */
class PscListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Binding for this view.
     */
    private val binding = ImageTextsBinding.inflate(LayoutInflater.from(context), this)

    init {

        attrs?.let {

            val attributes = context.obtainStyledAttributes(it,
                CheckboxLabelStyleable.PscListItemView, 0, 0)

            val title = attributes.getString(CheckboxLabelStyleable.PscListItemView_title)
            val description = attributes.getString(CheckboxLabelStyleable.PscListItemView_description)
            val icon = attributes.getDrawable(CheckboxLabelStyleable.PscListItemView_icon)

            setTitle(title)
            setDescription(description)
            setIconDrawable(icon)
            // When the attributes omit the line limits, both texts fall back to MAX_LINES_TEXT,
            // i.e. 2 lines.
            setTitleMaxLines(attributes.getInt(CheckboxLabelStyleable.PscListItemView_titleMaxLines,
                PscListItemView.MAX_LINES_TEXT))
            setDescriptionMaxLines(
                attributes.getInt(
                CheckboxLabelStyleable.PscListItemView_descriptionMaxLines,
                PscListItemView.MAX_LINES_TEXT))

            attributes.recycle()
        }
    }

    fun setTitle(title: String?) {
        binding.titleView.text = title
    }

    fun setTitle(title: TextResource) {
        binding.titleView.setTextViewText(title)
    }

    fun setTitleMaxLines(maxLines: Int) {
        binding.titleView.maxLines = maxLines
    }

    fun setIconDrawable(icon: Drawable?) {
        binding.icon.setImageDrawable(icon)
        // A null drawable hides the icon. setImageResource below shows it again.
        binding.icon.isVisible = icon != null
    }

    fun setImageResource(@DrawableRes resId: Int) {
        binding.icon.setImageResource(resId)
        binding.icon.isVisible = true
    }

    fun setOnImageClickListener(onAction: () -> Unit) {
        binding.icon.setOnClickListener { onAction.invoke() }
    }

    fun setDescription(description: CharSequence?) {
        // An empty value hides the subtitle. A later non-empty value sets the text and shows
        // the subtitle again.
        if (description.isNullOrEmpty()) {
            binding.subtitleView.isVisible = false
        } else {
            binding.subtitleView.text = description
            binding.subtitleView.isVisible = true
        }
    }

    fun setDescriptionMaxLines(maxLines: Int) {
        binding.subtitleView.maxLines = maxLines
    }

    fun setDescription(description: TextResource?) {
        // The resource is formatted here only to test for emptiness. setTextViewText receives the
        // unformatted resource.
        val text = description?.formatTextResource(context)

        if (text.isNullOrEmpty()) {
            binding.subtitleView.isVisible = false
        } else {
            binding.subtitleView.setTextViewText(description)
            binding.subtitleView.isVisible = true
        }
    }

    companion object {
        /**
         * This is the default line limit for the title and the description.
         */
        const val MAX_LINES_TEXT = 2
    }
}
