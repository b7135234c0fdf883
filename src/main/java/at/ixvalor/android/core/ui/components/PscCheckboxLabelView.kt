package at.ixvalor.android.core.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.setTextViewText
import componentresources.CheckboxLabelStyleable
import app.binding2.CheckBoxTextBinding

/**
 * A custom view that combines a checkbox with a text label.
 *
 * The label text can be set from a [TextResource] or from a plain string.
 *
 * Example usage:
 * ```kotlin
 * <at.ixvalor.android.core.ui.components.PscCheckboxLabelView
 *     android:id="@+id/checkbox_labeled_view"
 *     android:layout_width="match_parent"
 *     android:layout_height="wrap_content"/>
 * ```
 *
 * @constructor Creates a new [PscCheckboxLabelView] instance.
 *
 * @see TextResource
 */
class PscCheckboxLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * The layout is inflated with this view as parent, so children are added directly to it.
     */
    private val binding: CheckBoxTextBinding = CheckBoxTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs,
                CheckboxLabelStyleable.attributes,
                0,
                0,
            ).apply {
                // A missing text attribute yields null, which selects the String overload and
                // leaves the label empty.
                setText(getString(CheckboxLabelStyleable.text))
                // Applied before any listener can be registered, so initial state never triggers a
                // callback.
                setChecked(getBoolean(CheckboxLabelStyleable.checked, false))
                // Goes through the overridden setEnabled so the checkbox and label follow.
                isEnabled = getBoolean(CheckboxLabelStyleable.enabled, true)
                recycle()
            }
        }
    }

    /**
     * Sets the checked state of the checkbox.
     *
     * A listener registered with [setOnCheckedChangeListener] is notified of the change.
     *
     * Example usage:
     * ```kotlin
     * checkboxLabeledView.setChecked(true)
     * ```
     *
     * @param isChecked `true` to check the checkbox, `false` to uncheck it
     *
     * @see setOnCheckedChangeListener
     */
    fun setChecked(isChecked: Boolean) {
        // CompoundButton notifies only on an actual change, so setting the current value fires
        // nothing.
        binding.checkBox.isChecked = isChecked
    }

    /**
     * Children read back isEnabled after super, so they always match this view's state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.checkBox.isEnabled = isEnabled
        binding.labelView.isEnabled = isEnabled
    }

    /**
     * Sets a listener to receive notifications when the checkbox state changes.
     *
     * The [onCheckedChange] callback will be invoked whenever the checkbox is toggled
     * (either by user interaction or programmatically via [setChecked]). The callback receives
     * the new checked state as a boolean parameter.
     *
     * Example usage:
     * ```kotlin
     * checkboxLabeledView.setOnCheckedChangeListener { isChecked ->
     *     if (isChecked) {
     *         // User checked the checkbox
     *         enableSubmitButton()
     *     } else {
     *         // User unchecked the checkbox
     *         disableSubmitButton()
     *     }
     * }
     * ```
     *
     * @param onCheckedChange Callback function invoked when the checked state changes.
     *                        The parameter indicates whether the checkbox is now checked.
     *
     * @see setChecked
     */
    fun setOnCheckedChangeListener(onCheckedChange: (isChecked: Boolean) -> Unit) {
        // Replaces any previous listener. The CompoundButton argument is dropped and only the new
        // state is passed on.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked -> onCheckedChange(isChecked) }
    }

    /**
     * Sets the text resource to be displayed next to the checkbox.
     *
     * @param text The text resource to display
     *
     * @see TextResource
     */
    fun setText(text: TextResource) {
        binding.labelView.setTextViewText(text)
    }

    /**
     * Sets the text string to be displayed next to the checkbox.
     *
     * This method accepts a plain string without rich text formatting or clickable links.
     *
     * Example usage:
     * ```kotlin
     * checkboxLabeledView.setText("I agree")
     * ```
     *
     * @param text The plain text string to display
     *
     * @see setText
     */
    fun setText(text: String?) {
        // Shown as given, without the formatting applied to a TextResource.
        binding.labelView.text = text
    }
}
