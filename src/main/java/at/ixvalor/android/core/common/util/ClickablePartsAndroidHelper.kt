package at.ixvalor.android.core.common.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import theme.resolveAttr

/**
 * A helper class to handle clickable parts of a [TextView].
 * It allows setting a specific [text] to be processed and adding parts that can be clicked.
 *
 * Example usage:
 * ```kotlin
 * ClickablePartsAndroidHelper()
 *    .addPart("clickable part", onPartClickedListener = { text -> /* handle click */ })
 *    .applyTo(textView)
 * ```
 *
 * @param text Default text to be processed. If null, the text from the TextView will be used.
 */
class ClickablePartsAndroidHelper(private val text: String? = null) {
    /**
     * Parts are compared as data classes, so adding an identical part twice keeps it once. A
     * LinkedHashSet keeps the order in which parts were added.
     */
    private val parts = mutableSetOf<Part>()

    /**
     * Adds a part to the helper that can be clicked.
     *
     * @param text Part of the text to be clickable.
     * @param attrRes Optional theme attribute for the color of the clickable text.
     * @param isLinkedTextChangeState If true, a click will cancel pending input events.
     * @param onPartClickedListener Listener to handle click events, may be null.
     * @return The current instance of [ClickablePartsAndroidHelper] for chaining.
     */
    @JvmOverloads
    fun addPart(
        text: String,
        attrRes: Int = -1,
        isLinkedTextChangeState: Boolean = false,
        onPartClickedListener: OnPartClickListener?,
    ): ClickablePartsAndroidHelper {
        parts.add(Part(text, attrRes, onPartClickedListener, isLinkedTextChangeState))
        return this
    }

    /**
     * Applies the text and parts to the provided [TextView].
     * Configures the spannable text and makes specified parts clickable.
     *
     * @param textView The TextView to which this helper will be applied.
     */
    fun applyTo(textView: TextView) {
        // With no text given, the TextView's current text is used, and toString() drops any spans
        // it already had.
        val textToModify = text ?: textView.text.toString()
        val partsToModify = parts.map { it.text }
        // A span's text resolves to the earliest added part with that text, so that part's colour
        // and listener apply.
        textView.text = buildSpannable(
            textToModify,
            partsToModify,
        ) { partToken ->
            val part = parts.first { it.text == partToken }
            PartClickSpan(part, textView)
        }
        // TextView.setMovementMethod turns focusable, clickable and long-clickable back on. The
        // three lines below must come after it to switch them off again.
        textView.movementMethod = ClickableMovementMethod.instance
        textView.isClickable = false
        textView.isLongClickable = false
        textView.isFocusable = false
    }

    private fun cancelInputIfNeeded(widget: View, part: Part) {
        if (part.isLinkedTextChangeState) {
            widget.cancelPendingInputEvents()
        }
    }

    private fun invokePartListener(part: Part) {
        part.onPartClickedListener?.onPartClicked(part.text)
    }

    /**
     * This is an inner class so that it can reach the helper's private click handling.
     */
    private inner class PartClickSpan(
        private val part: Part,
        private val view: TextView,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Pending input events are cancelled before the listener runs, and only for parts
            // flagged isLinkedTextChangeState.
            cancelInputIfNeeded(widget, part)
            invokePartListener(part)
        }

        override fun updateDrawState(paint: TextPaint) {
            // The super call first applies the default link colour and underline. The next two
            // lines then replace both.
            super.updateDrawState(paint)
            // The colour comes from the part's theme attribute, resolved against the TextView's
            // own context.
            paint.color = ContextCompat.getColor(view.context, view.context.resolveAttr(part.attrRes))
            paint.isUnderlineText = false
        }
    }

    /**
     * Listener interface for handling clicks on parts of the text.
     */
    fun interface OnPartClickListener {
        fun onPartClicked(text: String)
    }

    private data class Part(
        val text: String,
        val attrRes: Int,
        val onPartClickedListener: OnPartClickListener?,
        val isLinkedTextChangeState: Boolean,
    )

    companion object
}
