package at.ixvalor.android.core.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import app.binding2.ButtonImageLayoutHtmlBinding
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.show
import resources.CheckboxLabelStyleable

/**
 * A simple empty card view with an HTML text, an icon and an
 * optional action button loaded from the attributes.
 *
 * @param context The Context used to inflate the view
 * @param attrs The attributes of the XML tag that is inflating the view
 */
class PscEmptyCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    /**
     * Binding for this view.
     */
    val binding = ButtonImageLayoutHtmlBinding
        .inflate(LayoutInflater.from(context), this)

    init {

        // Without attributes nothing is bound, and the button keeps the visibility from its
        // layout.
        attrs?.let {

            val attributes = context.obtainStyledAttributes(it, CheckboxLabelStyleable.PscEmptyCard, 0, 0)

            val text = attributes
                .getString(CheckboxLabelStyleable.PscEmptyCard_html)

            val actionText = attributes
                .getString(CheckboxLabelStyleable.PscEmptyCard_actionText)
            val icon = attributes
                .getDrawable(CheckboxLabelStyleable.PscEmptyCard_icon)

            // The HTML is applied only when the attribute is present. Otherwise the layout's text
            // stays.
            if (text != null) {
                binding.htmlBody.setTextViewHTML(text)
            }

            binding.icon.setImageDrawable(icon)

            // Only a missing attribute hides the button. An empty string still shows an empty
            // button.
            if (actionText != null) {
                binding.button.text = actionText
                binding.button.show()
            } else {
                binding.button.hide()
            }

            // The typed array is recycled only after every value has been read.
            attributes.recycle()
        }
    }
}
