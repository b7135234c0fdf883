/*
 * Input field for an IBAN that limits typing to uppercase IBAN-shaped text, shows the value spaced
 * out by the IBAN text formatter and strips those spaces again in formatFocusedText. The single
 * stored ChangeListener gets each text the base class reports as formatted, so callers only see
 * formatted values.
 */
package at.ixvalor.android.feature.iban.components

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.formatTextResource
import at.ixvalor.android.core.common.util.RegexInputFilter
import at.ixvalor.android.core.ui.components.FormatOnLostFocusEditText
import listener.ChangeListener

class IbanEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FormatOnLostFocusEditText(context, attrs) {

    private var changeListener: ChangeListener? = null

    init {
        setFocusFormatAwareListener(object: FormatOnLostFocusEditText.FocusFormatListener {
            override fun onTextFormatted(text: CharSequence) {
                changeListener?.onIbanChanged(text.toString())
            }
        })
        setRawInputType(
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        )
        // Filters run in array order, so AllCaps uppercases input before the regex sees it. The
        // regex accepts empty text, one or two letters, or two letters followed by digits, letters
        // or spaces: "at" becomes "AT" and matches, while "1A" does not match.
        filters = arrayOf(
            // an IBAN has at most 34 characters
            InputFilter.LengthFilter(34),
            InputFilter.AllCaps(),
            RegexInputFilter(Regex("(([A-Z]{2}[0-9A-Z ]*)|([A-Z]{1,2}|^$))"))
        )
    }

    override fun formatValue(text: CharSequence?): String =
        if (text.isNullOrEmpty()) "" else TextResource.IbanTextResource(text.toString()).formatTextResource(context)

    override fun formatFocusedText(text: String?): String? = text?.replace(" ", "")

    fun setIban(iban: String) {
        setOriginalText(iban)
    }

    fun setIbanChangedListener(listener: ChangeListener) {
        changeListener = listener
    }

    /**
     * Wraps the lambda in an adapter, replacing any listener set before.
     */
    fun setIbanChangedListener(onChange: (iban: String) -> Unit) {
        setIbanChangedListener(ChangeListenerAdapter(onChange))
    }

    private class ChangeListenerAdapter(private val onChange: (iban: String) -> Unit) : ChangeListener {
        override fun onIbanChanged(iban: String) {
            onChange(iban)
        }
    }

    companion object

}
