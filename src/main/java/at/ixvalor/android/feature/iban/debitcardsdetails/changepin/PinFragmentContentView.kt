/*
 * FrameLayout that inflates the intro page layout into itself and offers setters for error text, a
 * checkmark image, hint, progress dots and title. bindState calls most of these setters.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.changepin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import at.ixvalor.android.core.common.extensions.setVisibleOrInvisible
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.setTextViewText
import app.iban.binding.IntroPageBinding

internal class PinFragmentContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * The third argument true attaches the inflated layout to this view, so its root becomes a
     * child of this FrameLayout.
     */
    private val binding: IntroPageBinding = IntroPageBinding.inflate(
        LayoutInflater.from(context), this, true,
    )

    fun showError(error: TextResource?) {
        binding.amountText.isVisible = error != null
        // When there is no error, the text is still set to a default value even though the view is
        // hidden.
        binding.amountText.setTextViewText(error ?: TextResource.IdTextResource.DEFAULT)
    }

    fun setCheckmarkVisible(visible: Boolean) {
        binding.image.setVisibleOrInvisible(visible)
    }

    fun setHint(@StringRes hint: Int) {
        binding.disclaimer.setMessage(hint)
    }

    fun setProgressDots(dots: Int) {
        binding.pagingProgress.setSelectedPage(dots)
    }

    fun setTitle(@StringRes title: Int) {
        binding.infoText.setText(title)
    }

}
