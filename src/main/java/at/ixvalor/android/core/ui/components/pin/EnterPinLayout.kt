/*
 * A vertical PIN entry field built on an inflated text-input binding, whose edit text is wrapped
 * by a CardNumberTextWatcher that supplies the raw PIN. Once the edit text is attached, the layout
 * registers itself as the text watcher. On every edit it clears any error, switches the end icon
 * between a clear action (text present) and a scan action (text empty), and forwards the raw text
 * to the registered listener. Callers set the listeners and can reset, prefill or flag the field.
 */
package at.ixvalor.android.core.ui.components.pin

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import at.ixvalor.android.core.common.extensions.DebouncedClickListener
import at.ixvalor.android.core.common.util.InputMethodUtils
import com.google.android.material.textfield.TextInputLayout
import app.binding2.TextInputBinding
import app.inputformat.CardNumberTextWatcher
import app.res.ids.DrawableIds
import app.resources2.ResourceIds

class EnterPinLayout : LinearLayout, TextInputLayout.OnEditTextAttachedListener, TextWatcher {

    private var binding: TextInputBinding
    private val pinAccessor: CardNumberTextWatcher

    private var textChangedListener: OnTextChangedListener? = null
    private var clearClickListener: OnClickListener? = null
    private var scanClickListener: OnClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // The layout itself can take focus, so focus can leave the edit text. The keyboard is
        // hidden at the end of construction.
        orientation = VERTICAL
        isFocusable = true
        isFocusableInTouchMode = true

        binding = TextInputBinding.inflate(LayoutInflater.from(context), this)
        binding.inputLayout.isErrorEnabled = true
        // Passing 0 removes the error icon, so only the error text marks an error.
        binding.inputLayout.setErrorIconDrawable(0)
        binding.inputLayout.addOnEditTextAttachedListener(this)
        pinAccessor = CardNumberTextWatcher(binding.editText)

        InputMethodUtils.hideKeyboardAndClearFocus(binding.editText)
    }

    override fun onEditTextAttached(textInputLayout: TextInputLayout) {
        textInputLayout.setEndIconVisible(true)
        textInputLayout.setEndIconCheckable(true)

        // Removing before adding keeps this watcher registered once, even if the edit text is
        // attached again.
        binding.editText.removeTextChangedListener(this)
        binding.editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Clearing or setting text in code also passes through here, so those paths update the icon
     * and notify the listener too.
     */
    override fun afterTextChanged(s: Editable) {
        clearError()
        if (s.isNotEmpty()) {
            setEndIcon(DrawableIds.clearIcon, ResourceIds.clearContentDescription, clearClickListener)
        } else {
            setEndIcon(DrawableIds.scanIcon, ResourceIds.scanContentDescription, scanClickListener)
        }
        textChangedListener?.onTextEntered(pinAccessor.getRawText())
    }

    private fun setEndIcon(icon: Int, descriptor: Int, listener: OnClickListener?) {
        binding.inputLayout.setEndIconDrawable(icon)
        binding.inputLayout.setEndIconContentDescription(descriptor)
        binding.inputLayout.setEndIconOnClickListener(listener)
    }

    /**
     * Clearing the text fires afterTextChanged, which switches the end icon back to scan.
     */
    fun reset() {
        refocus()

        clearError()
        clearText()
    }

    private fun clearText() {
        binding.editText.text?.clear()
    }

    fun clearError() {
        if (binding.inputLayout.error == null) {
            return
        }

        binding.inputLayout.error = null
    }

    fun refocus() {
        clearFocus()
        requestFocus()
    }

    fun getPin(): String = pinAccessor.getRawText()

    /**
     * Besides showing the message, this focuses the edit text and opens the keyboard so the PIN
     * can be corrected.
     */
    fun setError(error: String) {
        binding.inputLayout.error = error

        InputMethodUtils.focusAndShowKeyboard(binding.editText)
    }

    fun setOnEditTextClearClickListener(listener: OnClearClickListener) {
        // This listener is only stored here. It becomes the end icon's listener the next time
        // afterTextChanged sees non-empty text, and its clearText call then swaps in the scan
        // icon.
        clearClickListener = object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                clearError()
                clearText()
                listener.onClear()
            }
        }
    }

    fun setOnScanPinClickListener(listener: OnScanClickListener) {
        scanClickListener = object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                listener.onScan()
            }
        }
        // It is installed at once, so the scan icon appears before any text is typed.
        setEndIcon(DrawableIds.scanIcon, ResourceIds.scanContentDescription, scanClickListener)
    }

    fun setOnTextChangedListener(listener: OnTextChangedListener) {
        textChangedListener = listener
    }

    fun setPin(pinCode: String) {
        // An unchanged raw PIN skips setText, avoiding a redundant afterTextChanged and listener
        // callback. Otherwise the cursor is placed at the end of the new text.
        if (pinAccessor.getRawText() == pinCode) {
            return
        }
        binding.editText.setText(pinCode)
        binding.editText.text!!.length.let { binding.editText.setSelection(it, it) }
    }

    interface OnTextChangedListener {
        fun onTextEntered(pin: String)
    }

    interface OnClearClickListener {
        fun onClear()
    }

    interface OnScanClickListener {
        fun onScan()
    }
}
