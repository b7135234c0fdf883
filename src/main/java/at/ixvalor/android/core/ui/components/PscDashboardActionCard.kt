package at.ixvalor.android.core.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import app.binding2.ButtonImageLayoutTextsBinding
import at.ixvalor.android.core.common.extensions.setVisibleOrGone
import resources.CheckboxLabelStyleable

/**
 * A card with an icon, a title, a description and an optional action button,
 * configured from the XML attributes.
 *
 * @param context The Context used to inflate the view
 * @param attrs The attributes of the XML tag that is inflating the view
 */
class PscDashboardActionCard(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(
    context,
    attrs
) {

    /**
     * Binding for this view.
     */
    val binding = ButtonImageLayoutTextsBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        val attributes =
            context.obtainStyledAttributes(attrs, CheckboxLabelStyleable.DashboardActionCard)

        val icon = attributes
            .getDrawable(CheckboxLabelStyleable.DashboardActionCard_icon)
        val title = attributes
            .getString(CheckboxLabelStyleable.DashboardActionCard_title)
        val description = attributes
            .getString(CheckboxLabelStyleable.DashboardActionCard_description)
        val actionText = attributes
            .getString(CheckboxLabelStyleable.DashboardActionCard_actionText)

        // All four values are read before this call, because the typed array must not be used
        // after it is recycled.
        attributes.recycle()

        with(binding) {
            subtitleView.text = title
            titleView.text = description
            button.text = actionText
            this.icon.setImageDrawable(icon)

            // The button is hidden when the action text is null or empty, so cards without an
            // action show no empty button.
            button.setVisibleOrGone(!actionText.isNullOrEmpty())
            // An absent or empty title hides the title view, not just its text.
            subtitleView.setVisibleOrGone(!title.isNullOrEmpty())
        }
    }
}
