/*
 * Configures an EditText once, at construction: an optional length cap, a key listener limited to
 * the accepted characters, a MaskingTransformation and single-line mode. getText reads the
 * contents back.
 */
package app.ui.decor

import android.text.InputFilter
import android.widget.EditText
import app.inputformat.CharSetKeyListener

class EditTextFilter(
    private val editText: EditText,
    private val maxLength: Int? = null,
    acceptedInputCharacters: String
) {

    init {
        setMaxLength()
        val charSetKeyListener =
            CharSetKeyListener.fromChars(acceptedInputCharacters)
        editText.keyListener = charSetKeyListener
        editText.transformationMethod = MaskingTransformation()
        editText.setSingleLine()
    }

    private fun setMaxLength() {
        // A null maxLength leaves the existing filters in place; otherwise they are replaced by
        // this one filter.
        maxLength?.let {
            val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it))
            editText.filters = filters
        }
    }

    fun getText(): String = editText.text.toString()
}
