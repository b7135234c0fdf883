/*
 * Implements Checkable by inflating an ItemRadioBinding layout into itself and passing every
 * Checkable call to its radio button, so the checked state lives only in that widget. A click on
 * the card calls the button's toggle, and setIcon shows the image view and loads the drawable into
 * it.
 */
package app.res.ids

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import binding2.ItemRadioBinding

/**
 * A [ConstraintLayout] card view which orchestrates checked/unchecked representations
 * with an optional icon in it.
 * A click on the card toggles it.
 */
class CheckableBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), Checkable {

    val binding = ItemRadioBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.card.setOnClickListener(::handleClick)
    }

    /**
     * RadioButton.toggle only checks an unchecked button and never unchecks it, so card clicks can
     * set the state but not clear it; clearing needs setChecked(false).
     */
    private fun handleClick(view: View) {
        binding.radioButton.toggle()
    }

    override fun isChecked(): Boolean =
        binding.radioButton.isChecked

    override fun setChecked(checked: Boolean) =
        binding.radioButton.setChecked(checked)

    override fun toggle() =
        binding.radioButton.toggle()

    /**
     * Nothing in this class hides the image again once it is shown.
     */
    fun setIcon(@DrawableRes iconId: Int) {
        binding.image.isVisible = true
        binding.image.setImageDrawable(AppCompatResources.getDrawable(context, iconId))
    }
}
