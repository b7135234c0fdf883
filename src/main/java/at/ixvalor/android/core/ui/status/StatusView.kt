package at.ixvalor.android.core.ui.status

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.core.view.isVisible
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.setButtonText
import at.ixvalor.android.core.common.format.setTextViewText
import databinding.ViewStatusBinding
import res.Drawables
import theme.getThemeColor

/**
 * Custom View that displays status information with an image, header text, message text, and a button.
 * The appearance of the view can be customized using the provided properties.
 *
 * @constructor Creates a new StatusView.
 * @param context The context in which the view is created.
 * @param attrs The attributes for the view.
 */
class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: ViewStatusBinding

    init {
        // The binding's views are added to this layout, so the vertical orientation below decides
        // how they stack.
        binding = ViewStatusBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundColor(
            getThemeColor(android.R.attr.windowBackground)
        )
        orientation = LinearLayout.VERTICAL
    }

    /**
     * Enum class representing the status type that will be displayed in the view.
     * It determines the icon that will be shown based on the status type.
     */
    @Keep
    enum class StatusType {
        SUCCESS, INFO, ERROR, WARNING
    }

    /**
     * The text resource for the button text.
     */
    var buttonTextResource: TextResource? = null
        set(value) {
            field = value
            // Null hides the button. A non-null value shows it and sets its text.
            binding.btnConfirm.isVisible = value != null
            binding.btnConfirm.setButtonText(value)
        }

    /**
     * The status type that will be displayed.
     * It determines the icon that will be shown based on the status type.
     */
    var statusType: StatusType? = null
        set(value) {
            // Assigning null is ignored here: the field and the shown icon keep their previous
            // values. The setters below behave the same way, unlike buttonTextResource.
            value?.let {
                field = value
                val drawable = when (it) {
                    StatusType.SUCCESS -> Drawables.statusSuccess
                    StatusType.INFO -> Drawables.statusInfo
                    StatusType.ERROR -> Drawables.statusError
                    StatusType.WARNING -> Drawables.statusWarning
                }
                // statusType and iconResource both set ivIcon, so whichever is assigned last
                // decides the icon.
                binding.ivIcon.setImageResource(drawable)
            }
        }

    /**
     * The text resource for the header text.
     */
    var headerTextResource: TextResource? = null
        set(value) {
            value?.let {
                field = value
                binding.tvHeader.setTextViewText(it)
            }
        }

    /**
     * The text resource for the message text.
     */
    var messageTextResource: TextResource? = null
        set(value) {
            value?.let {
                field = value
                binding.tvMessage.setTextViewText(it)
            }
        }

    /**
     * The click listener for the button.
     */
    var buttonOnClickListener: View.OnClickListener? = null
        set(value) {
            value?.let {
                field = value
                // Clicks are debounced. Assigning null does not remove a listener that was set
                // earlier.
                binding.btnConfirm.setDebouncedClickListener(onClick = it)
            }
        }

    /**
     * The resource id for the icon that will be displayed.
     */
    var iconResource: Int? = null
        set(value) {
            value?.let {
                field = value
                binding.ivIcon.setImageResource(it)
            }
        }

    /**
     * The width of the icon that will be displayed.
     */
    var iconWidth: Int? = null
        set(value) {
            value?.let {
                field = value
                // Mutates the existing params without requesting a layout, so the new size applies
                // on the next layout pass. The value is in pixels, or a negative LayoutParams
                // constant.
                binding.ivIcon.layoutParams.width = it
            }
        }

    /**
     * The height of the icon that will be displayed.
     */
    var iconHeight: Int? = null
        set(value) {
            value?.let {
                field = value
                binding.ivIcon.layoutParams.height = it
            }
        }

    /**
     * The resource id for the content icon that will be displayed.
     */
    var contentIconResource: Int? = null
        set(value) {
            value?.let {
                field = value
                binding.ivContentIcon.apply {
                    // The content icon only becomes visible once a resource is set. No setter here
                    // hides it again.
                    isVisible = true
                    setImageResource(it)
                }
            }
        }

}
