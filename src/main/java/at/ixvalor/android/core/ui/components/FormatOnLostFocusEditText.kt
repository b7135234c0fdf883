package at.ixvalor.android.core.ui.components

import android.content.Context
import android.graphics.Rect
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import kotlinx.parcelize.Parcelize

/**
 * An EditText abstraction that keeps original input values as they are and formats them or not, according to the state.
 *
 * While the field is focused, the original input is shown; otherwise the text formatted by [formatValue] is shown.
 *
 * The original value is kept and handed to the listener set by [setFocusFormatAwareListener].
 */
abstract class FormatOnLostFocusEditText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : TextInputEditText(context, attrs) {
    /**
     * Raw user value. The displayed text differs from it while the field is unfocused.
     */
    private var originalText: CharSequence? = null
    private var focusListener: FocusFormatListener? = null

    /**
     * format the value of [originalText] for display while the field is not focused.
     *
     * @param sourceValue the current source text
     * @return formatted text
     */
    abstract fun formatValue(sourceValue: CharSequence?): String

    /**
     * Returns a new original text to use when the focus changes, or null to keep the current one.
     */
    open fun formatFocusedText(sourceValue: String?): String? = null

    /**
     * With keepState, setTextKeepState keeps the current selection. Otherwise the cursor moves to
     * the end when focused.
     */
    protected fun setOriginalText(text: String?, keepState: Boolean = true) {
        originalText = text
        updateText(keepState = keepState)
    }

    private fun updateText(focused: Boolean = hasFocus(), keepState: Boolean = true) {
        if (focused) {
            if (!keepState) {
                super.setText(originalText ?: "")
                setSelection(originalText?.length ?: 0)
            } else super.setTextKeepState(originalText ?: "")
        } else {
            // show the formatted value while not focused
            super.setText(formatValue(originalText))
        }
    }

    /**
     * keep the text formatted, unless the field gets into focus.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // text is read before it is replaced, so formatFocusedText sees the formatted value on
        // gaining focus and the raw value on losing it.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        val actText = text
        val customFormatNeeded = formatFocusedText(actText?.toString())

        // remove all filters during instantaneous text replacement.
        val currentFilters = filters
        // Assigning filters goes through setFilters, which wraps each entry again. The restore on
        // the last line therefore nests the existing wrappers one level deeper.
        filters = emptyArray<InputFilter>()
        if (customFormatNeeded != null) {
            setOriginalText(customFormatNeeded, true)
        } else {
            // gainFocus is passed explicitly instead of relying on hasFocus().
            updateText(gainFocus)
        }
        filters = currentFilters
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        // restore saved original values before super class.
        originalText = state.originalText

        // Restoring the text in super fires afterTextChanged, which compares the text with
        // formatValue(originalText). originalText must therefore be set beforehand.
        super.onRestoreInstanceState(state.superState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState, originalText)
    }

    @Parcelize
    class SavedState(
      private val superState: Parcelable?, val originalText: CharSequence?
    ) : BaseSavedState(superState)


    private class FocusAwareInputFilter(
      private val parent: View, private val actualFilter: InputFilter
    ) : InputFilter {
        override fun filter(
          source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
        ): CharSequence? {
            // Unfocused changes are the formatted display text, and they pass unchecked.
            return when {
                /* only filter changes while this view is focused */
                parent.hasFocus() -> actualFilter.filter(source, start, end, dest, dstart, dend)
                // not focused: accept the change unfiltered
                else -> null
            }
        }
    }

    override fun setFilters(filters: Array<InputFilter>?) {
        // add our own aware-of-changed-text-state-filter here
        val wrappers = if (filters != null) {
            // Each filter gets its own wrapper tied to this view's focus.
            Array(filters.size) { i ->
                // add an own context aware filter per new added filter
                FocusAwareInputFilter(this, filters[i])
            }
        } else null

        // add the filters as usual here. These will be used, as long as wrapper allows it
        super.setFilters(wrappers)
    }

    /**
     * Allows to be notified when the text changes, with the original value.
     */
    fun interface FocusFormatListener {
        fun onTextFormatted(newText: CharSequence)
    }

    fun setFocusFormatAwareListener(listener: FocusFormatListener) {
        // Only one listener is held; a later call replaces the earlier one.
        focusListener = listener
    }

    fun setFocusFormatAwareListener(listener: (CharSequence) -> Unit) =
        setFocusFormatAwareListener(CallbackFocusListener(listener))

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Setting the formatted text while unfocused lands here. Because it equals
            // formatValue(originalText), originalText is kept unchanged.
            override fun afterTextChanged(s: Editable?) {
                val gainFocus = this@FormatOnLostFocusEditText.hasFocus()

                // when not focused, a text equal to the formatted original text is no new input
                val hasEditedOriginalText = gainFocus || (formatValue(originalText) != s.toString())

                // take over the text as the new original text
                if (hasEditedOriginalText) originalText = s.toString()
                // Runs on every change, formatting included. The listener always gets the raw
                // value, and "" if there is none.
                focusListener?.onTextFormatted(originalText ?: "")
            }
        })
    }

    private class CallbackFocusListener(
      private val onChange: (CharSequence) -> Unit
    ) : FocusFormatListener {
        override fun onTextFormatted(newText: CharSequence) = onChange(newText)
    }
}
