/*
 * Shows a disclaimer card whose headline, message, icon, background colour and action button all
 * come from a DisclaimerModel. Assigning the model property is the single entry point: its setter
 * forwards each field to bindAction, setMessage, setType and setHeadline. When inflated from XML,
 * the init block reads the type, message and action text attributes and builds the first model
 * from them. The DisclaimerType of the model decides whether the card is shown at all, and which
 * theme colour and icon it gets.
 */
package at.ixvalor.android.core.ui.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import app.binding2.ButtonImageTextHtmlBinding
import app.res.ids.AttrIds
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.formatTextResource
import at.ixvalor.android.core.common.format.setTextViewText
import theme.resolveThemeColor
import resources.CheckboxLabelStyleable
import resources.IconRes

/**
 * A card that displays a disclaimer message with an optional headline,
 * an icon and an optional action button.
 *
 * @param context The Context used to inflate the view
 * @param attrs The attributes of the XML tag that is inflating the view
 */
class PscDisclaimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    /**
     * A property initializer runs before the init block below, so the binding already exists when
     * init assigns the model and the setter touches the views.
     */
    private val binding = ButtonImageTextHtmlBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The current state of the view. Setting a non-null model updates the UI.
     */
    var model: DisclaimerModel? = null
        set(value) {
            // Null is ignored, so the previous model and UI stay as they are. To blank the card,
            // assign DisclaimerModel.empty instead: its null type makes setType hide the whole
            // view.
            if (value == null) return
            field = value

            // The action text is resolved to a CharSequence against this context before binding,
            // so an empty resolved string still hides the button.
            bindAction(value.actionText?.formatTextResource(context), value.onAction)
            setMessage(value.message)
            setType(value.type)
            setHeadline(value.headline)
        }

    init {
        if (attrs != null) {

            val styledAttributes =
                context.obtainStyledAttributes(attrs, CheckboxLabelStyleable.PscDisclaimerView, 0, 0)

            val attributes = context.obtainStyledAttributes(attrs, CheckboxLabelStyleable.PscDisclaimerView)
            // A missing type attribute falls back to INFORMATION (id 1). For example, type=2 maps
            // to ERROR, while any value outside 0..3 makes fromId throw.
            val disclaimerType = DisclaimerType.fromId(
                attributes.getInt(CheckboxLabelStyleable.PscDisclaimerView_type, DisclaimerType.INFORMATION.id)
            )
            val message = attributes.getString(CheckboxLabelStyleable.PscDisclaimerView_message)
            val actionText = attributes.getString(CheckboxLabelStyleable.PscDisclaimerView_actionText)
            attributes.recycle()

            cardElevation = 0F

            // The XML model always carries a non-null type, so the card starts visible. Its
            // headline is null, so the title view is hidden, and onAction is the default no-op.
            model = DisclaimerModel(
                type = disclaimerType,
                message = message?.let { TextResource.SimpleTextResource(message) },
                actionText = actionText?.let { TextResource.SimpleTextResource(actionText) }
            )

            styledAttributes.recycle()
        }
    }

    fun setHeadline(headline: TextResource?) {
        // The title view is hidden for a null headline, but setTextViewText is still called with
        // it.
        binding.titleView.isVisible = headline != null
        binding.titleView.setTextViewText(headline)
    }

    /**
     * The type of the disclaimer. Determines the background color and the icon.
     */
    enum class DisclaimerType(val id: Int) {
        WARNING(0) {
            override val colorAttr: Int = AttrIds.colorWarning
            @get:DrawableRes
            override val iconRes: Int = IconRes.warning
        },
        INFORMATION(1) {
            override val colorAttr: Int = AttrIds.colorInformation
            @get:DrawableRes
            override val iconRes: Int = IconRes.information
        },
        ERROR(2) {
            override val colorAttr: Int = AttrIds.colorError
            @get:DrawableRes
            override val iconRes: Int = IconRes.error
        },
        SUCCESS(3) {
            override val colorAttr: Int = AttrIds.colorSuccess
            @get:DrawableRes
            override val iconRes: Int = IconRes.success
        };

        /**
         * These are theme attribute ids, not colours; setType resolves them against the current
         * theme.
         */
        @get:AttrRes
        internal abstract val colorAttr: Int

        @get:DrawableRes
        internal abstract val iconRes: Int

        companion object {
            /**
             * The ids here must match the ids passed to each constant's constructor, since XML
             * stores the type as this integer.
             */
            fun fromId(id: Int): DisclaimerType {
                return when (id) {
                    0 -> WARNING
                    1 -> INFORMATION
                    2 -> ERROR
                    3 -> SUCCESS
                    else -> throw IllegalAccessException("Unsupported DisclaimerType")
                }
            }
        }
    }

    private fun setType(type: DisclaimerType?) {
        if (type == null) {
            visibility = GONE
            setCardBackgroundColor(null)
            binding.icon.setImageDrawable(null)
        } else {

            visibility = VISIBLE
            // White is used when the theme does not define the attribute for this type.
            setCardBackgroundColor(
                context.resolveThemeColor(
                    type.colorAttr,
                    Color.WHITE
                )
            )
            binding.icon.setImageResource(type.iconRes)
        }
    }

    /**
     * Sets the [actionText] and the [onAction] of the action button of the
     * disclaimer. If [actionText] is `null` or empty the button is hidden.
     */
    private fun bindAction(actionText: CharSequence?, onAction: () -> Unit) {
        // The text is assigned even when the button is hidden, so a blank value also clears the
        // old label.
        binding.button.isVisible = !actionText.isNullOrEmpty()
        binding.button.text = actionText

        // Each model assignment replaces the previous listener, so only the latest model's
        // onAction runs.
        binding.button.setDebouncedClickListener { onAction.invoke() }
    }

    /**
     * Set the message of the disclaimer.
     */
    fun setMessage(message: TextResource?) {
        binding.htmlBody.setTextViewText(message)
    }

    fun setMessage(@StringRes message: Int) {
        binding.htmlBody.setText(message)
    }

    @Suppress("unused")
    fun setMessage(text: CharSequence?) {
        binding.htmlBody.text = text
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
        // Clears the body's movement method, so the body text no longer handles link taps or
        // scrolling itself once the card has a click listener.
        binding.htmlBody.movementMethod = null
    }

    @Suppress("unused")
    fun setTextViewHTML(html: String) {
        binding.htmlBody.setTextViewHTML(html)
    }

    /**
     * The state model of the disclaimer.
     */
    class DisclaimerModel(
        val actionText: TextResource? = null,
        val onAction: () -> Unit = {},
        val message: TextResource? = null,
        val type: DisclaimerType? = null,
        val headline: TextResource? = null
    ) {

        companion object {
            /**
             * Every field is null or the default no-op, so binding it hides the card, the title
             * and the button.
             */
            val empty: DisclaimerModel = DisclaimerModel()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisclaimerModel) return false

            if (actionText != other.actionText) return false
            // Lambdas compare by reference, so two models built with separate but identical
            // lambdas are never equal.
            if (onAction != other.onAction) return false
            if (message != other.message) return false
            if (type != other.type) return false
            if (headline != other.headline) return false

            return true
        }

        override fun hashCode(): Int {
            // Fields are combined with the usual multiplier of 31, and a null field contributes 0.
            var result = actionText?.hashCode() ?: 0
            result = 31 * result + onAction.hashCode()
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (headline?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DisclaimerModel(actionText=$actionText, onAction=$onAction, message=$message, type=$type, headline=$headline)"
        }
    }
}
