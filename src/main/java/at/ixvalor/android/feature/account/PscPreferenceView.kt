/*
 * Draws a settings row as a card with a title, a description, an optional icon, a switch and a
 * progress indicator. Construction inflates the chosen layout into the card and fills the texts
 * and icon from XML attributes. Afterwards callers change the texts, the enabled look, the switch
 * state and the visibility of the loading indicator and switch through the members. All of these
 * act on the same binding.
 */
package at.ixvalor.android.feature.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import at.ixvalor.android.core.common.extensions.resolveColorAttr
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.setTextViewText
import com.google.android.material.card.MaterialCardView
import databinding.ViewPscPreferenceBinding

class PscPreferenceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @LayoutRes layoutRes: Int? = null
) : MaterialCardView(context, attrs) {

    /**
     * The initial false does not run this setter, so the progress indicator keeps the visibility
     * its layout declares until the property is first assigned.
     */
    var loading: Boolean = false
        set(value) {
            field = value
            binding.progressLoading.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * As with loading, the switch visibility only follows this property after the first
     * assignment.
     */
    var switchVisible: Boolean = false
        set(value) {
            field = value
            binding.switchPreference.visibility = if (value) View.VISIBLE else View.GONE
        }

    val binding: ViewPscPreferenceBinding

    init {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)

        // A custom layout may replace the default one, as long as it provides the same views
        val layout: Int = layoutRes ?: R.layout.view_psc_preference

        // Inflating with attachToRoot true adds the layout's views as children of this card.
        val rootView = layoutInflater.inflate(layout, this, true)
        // Binding requires the inflated layout to contain every view of the default layout, so a
        // custom layout that lacks one fails here.
        binding = ViewPscPreferenceBinding.bind(rootView)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PscPreferenceView, 0, 0)

            val title = typedArray.getString(R.styleable.PscPreferenceView_preferenceTitle)
            val description = typedArray.getString(R.styleable.PscPreferenceView_preferenceDescription)

            val icon = typedArray.getDrawable(R.styleable.PscPreferenceView_preferenceIcon)

            binding.tvPreferenceTitle.text = title
            binding.tvPreferenceDescription.text = description
            binding.ivIcon.setImageDrawable(icon)
            // Without an icon attribute the image view is hidden and takes no space.
            binding.ivIcon.visibility = if (icon != null) View.VISIBLE else View.GONE

            // The typed array is recycled only after every attribute value above has been read
            // from it.
            typedArray.recycle()
        }
    }

    fun isPreferenceChecked(): Boolean {
        return binding.switchPreference.isChecked
    }

    fun setDescription(description: TextResource) {
        binding.tvPreferenceDescription.setTextViewText(description)
    }

    /**
     * Besides the framework's enabled state, only the title is recolored from the theme: primary
     * text color when enabled, secondary when disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val color = if (enabled) {
            context.resolveColorAttr(android.R.attr.textColorPrimary)
        } else {
            context.resolveColorAttr(android.R.attr.textColorSecondary)
        }
        binding.tvPreferenceTitle.setTextColor(color)
    }

    fun setPreferenceChecked(checked: Boolean) {
        binding.switchPreference.setCheckedSilently(checked)
    }

    fun setTitle(title: TextResource) {
        binding.tvPreferenceTitle.setTextViewText(title)
    }
}
