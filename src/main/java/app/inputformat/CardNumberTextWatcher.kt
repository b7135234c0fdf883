/*
 * Formats a card number in an EditText as groups of four digits joined by '-', up to 19 characters
 * (16 digits and 3 separators). onTextChanged marks the range just typed with a span.
 * afterTextChanged then makes at most one correction per step: it trims, drops a misplaced
 * separator or adds a missing one. Each edit to the Editable triggers the watcher again until the
 * text settles. getRawText returns the text without separators.
 */
package app.inputformat

import android.text.Editable
import android.text.NoCopySpan
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.ui.decor.EditTextFilter
import at.ixvalor.android.core.common.util.InputMethodUtils

internal class CardNumberTextWatcher(
    private val mEditTextField: EditText
) : TextWatcher {

    private val digitsFilter = EditTextFilter(mEditTextField, acceptedInputCharacters = "0123456789-")

    private val maxLength = 19
    /**
     * NoCopySpan used as a marker for changes in the edit text
     */
    private object MarkerSpan : NoCopySpan

    init {
        mEditTextField.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        mEditTextField.addTextChangedListener(this)
        // Returning false leaves the action unconsumed, so the default DONE handling still runs
        // after the keyboard is hidden.
        mEditTextField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodUtils.hideKeyboardAndClearFocus(mEditTextField)
            }
            false
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (s.isNotEmpty()) {
            trimToMaxLength(s)
            removeMisplacedSeparator(s)
            insertSeparators(s)
        }

        // Clears the marker so a later pass cannot reuse a stale range.
        s.removeSpan(MarkerSpan)
    }

    private fun trimToMaxLength(editable: Editable) {
        if (editable.length <= maxLength) {
            return
        }

        // Removes the range marked in onTextChanged, which is the text just entered, so a paste
        // that would exceed 19 characters is dropped.
        val markerSpanStart = editable.getSpanStart(MarkerSpan)
        val markerSpanEnd = editable.getSpanEnd(MarkerSpan)
        editable.delete(markerSpanStart, markerSpanEnd)
    }

    /**
     * Deletes only the last separator that does not sit before an anchor. For example, "1234-"
     * loses its trailing '-' because next equals the length.
     */
    private fun removeMisplacedSeparator(editable: Editable) {
        for (i in editable.length - 1 downTo 0) {
            val c = editable[i]
            if (c == '-' && !isNextAnchor(i + 1, editable)) {
                editable.delete(i, i + 1)
                break
            }
        }
    }

    // A separator belongs before every fifth position, but never at the end of the text
    private fun isNextAnchor(next: Int, editable: Editable): Boolean {
        return next != editable.length && next % 5 == 0
    }

    /**
     * Checks positions 14, 9 and 4 from the highest down. At the first position that holds a
     * digit, it inserts a '-' there; for example, "12345" becomes "1234-5".
     */
    private fun insertSeparators(editable: Editable) {
        var anchorFound = false
        var index = 14
        while (!anchorFound && index >= 4) {
            if (index < editable.length && editable[index] != '-') {
                anchorFound = true
                // At full length, adding a separator would exceed the limit, so the last character
                // is dropped instead.
                if (editable.length == maxLength) {
                    editable.delete(editable.length - 1, editable.length)
                } else {
                    editable.insert(index, "-")
                }
            }
            index -= 5
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // unused
    }

    /**
     * Marks the characters just inserted, from start to start plus count.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        (s as Spannable).setSpan(MarkerSpan, start, start + count, Spanned.SPAN_COMPOSING)
    }

    /**
     * @return [String] of the text in the [EditText] without separators.
     */
    fun getRawText(): String {
        return digitsFilter.getText().replace("-", "")
    }

}
